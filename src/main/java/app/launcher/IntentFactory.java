package app.launcher;

import android.content.Context;

import common.DialogUtils;
import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The dialogs that ask whether to keep this launcher as the home screen after a trial (kinds 22
 * and 23, the two variants of the question; the answer is read by whoever shows it). They stood as
 * two cases of the Function1 classes the shrinker merged into ActionDispatcher3.
 */
public final class IntentFactory implements Function1 {
    public final int kind;

    public IntentFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 22:
                DialogBuilder dialog2 = (DialogBuilder) obj;
                Context context = dialog2.context;
                DialogUtils.setMessage(dialog2, MessageBuilder.setTextCheck(context, R.string.keep_new_default_launcher_dialog_title_v2, dialog2, R.string.keep_new_default_launcher_dialog_message_v2), 6);
                // The two launcher dialogs differ only in their strings and positive button
                // text; they share the same icon and the same switch back action.
                DialogUtils.showError(dialog2, R.drawable.ic_ip_act_home, 2);
                DialogUtils.setTitleAndOptions(dialog2, context.getText(R.string.button_keep), null, false, false, null, 62);
                DialogUtils.showPrimary(dialog2, context.getText(R.string.button_switch_back), null, 6);
                return Unit.INSTANCE;
            case 23:
                DialogBuilder dialog3 = (DialogBuilder) obj;
                Context context2 = dialog3.context;
                DialogUtils.setMessage(dialog3, MessageBuilder.setTextCheck(context2, R.string.keep_new_default_launcher_dialog_title, dialog3, R.string.keep_new_default_launcher_dialog_message), 6);
                DialogUtils.showError(dialog3, R.drawable.ic_ip_act_home, 2);
                DialogUtils.setTitleAndOptions(dialog3, context2.getText(R.string.button_yes), null, false, false, null, 62);
                DialogUtils.showPrimary(dialog3, context2.getText(R.string.button_switch_back), null, 6);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("no dialog of kind " + this.kind);
        }
    }

    /** The calendar app opened at now (the agenda's "more" row). */
    public static android.content.Intent create(EventTemplate.Companion template) {
        android.net.Uri.Builder uri = android.provider.CalendarContract.CONTENT_URI.buildUpon().appendPath("time");
        android.content.ContentUris.appendId(uri, System.currentTimeMillis());
        return new android.content.Intent(android.content.Intent.ACTION_VIEW).setData(uri.build());
    }
}
