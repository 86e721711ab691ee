package app.launcher;

import android.content.Intent;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The invite dialog's "Invite" button (LauncherActionContinuation 8), run on the presenter's UI
 * scope: shares the user's invite link through the system's share sheet, from the dialog's
 * activity, as the community page's invite row does. kind 23 is the only kind built.
 */
public final class InviteLaunchLambda implements Function2<Object, Object, Object> {
    public final InviteAcceptPresenter presenter;
    public final Object holder;
    public final Continuation completion;
    public final int kind;

    public InviteLaunchLambda(InviteAcceptPresenter presenter, Object holder, Continuation completion, int kind) {
        this.presenter = presenter;
        this.holder = holder;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DialogBuilder dialog = (DialogBuilder) this.holder;
        String link = this.presenter.getInviteLinkOrReport();
        if (link == null) {
            return Unit.INSTANCE;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, link);
        Intent chooser = Intent.createChooser(send, dialog.context.getText(R.string.invite_a_friend));
        AndroidCompat.startActivityOrShowError(chooser, dialog.activity, null);
        return Unit.INSTANCE;
    }
}
