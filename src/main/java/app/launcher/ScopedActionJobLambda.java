package app.launcher;

import android.view.View;
import common.DialogUtils;
import dralalio.launcher.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import org.koin.java.KoinJavaComponent;

/**
 * The job of launcher action 25 (AssistActionItem), run in ScopedActionHandler's scope with the
 * tapped view; kind 1 is the one launched. Like action 24's recent items (LaunchHandler), the
 * launcher's apps show as the rows of a dialog at the view, in the app list's order
 * (LauncherModel.getSortedItems), and a tap on a row opens that item as a tapped app opens.
 */
public final class ScopedActionJobLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScopedActionHandler handler;
    public final View view;
    public final int kind;

    public ScopedActionJobLambda(ScopedActionHandler handler, View view, Continuation completion, int kind) {
        super(2, completion);
        this.handler = handler;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DialogBuilder dialog = new DialogBuilder(view.getContext());
        dialog.setTitle(view.getContext().getText(R.string.anycons_category_apps));
        for (Object entry : ((LauncherModel) KoinJavaComponent.get(MarkerInterface2.class)).getSortedItems()) {
            AppItem app = (AppItem) entry;
            Function2<Object, Object, Object> open = (shown, row) -> {
                app.onLaunch(handler.host, (View) row, null, null);
                return Unit.INSTANCE;
            };
            // Bits 4 and 8: no summary and no icon; 0x10: a plain (neutral) row.
            DialogUtils.showPositiveDialog(dialog, app, app.getLabel(), null, null, open, 0x1C);
        }
        dialog.show();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScopedActionJobLambda(handler, view, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ScopedActionJobLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
