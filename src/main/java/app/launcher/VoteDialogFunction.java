/*
 * Fills the DialogBuilder it is invoked with according to stepId. Step 0 builds a thank-you dialog
 * that can list the voted apps, step 1 confirms votes and notes when some of five are left, step 2
 * lists usage stats, step 3 shows debug widget text, and any other value offers a checkbox per app
 * for a full widget stack. Every case returns Unit.
 */
package app.launcher;

import common.DialogUtils;
import android.content.Context;

import dralalio.launcher.R;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

/**
 * One Function1 serving five dialogs; stepId picks which one is built and votedApps carries that
 * case's items.
 */
public final class VoteDialogFunction implements Function1 {
    /**
     * Values 0 to 3 select their own case; any other value, negative ones included, falls to the
     * widget-stack dialog.
     */
    public final int stepId;
    /**
     * The element type depends on stepId: step 2 expects pairs, the default case expects AppItems,
     * and steps 0, 1 and 3 pass the items through a mapping task when joining them.
     */
    public final List votedApps;

    public VoteDialogFunction(int i, List list) {
        this.stepId = i;
        this.votedApps = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int stepId = this.stepId;
        Iterable iterable = this.votedApps;
        Unit unit = Unit.INSTANCE;
        switch (stepId) {
            case 0:
                DialogBuilder dialog = (DialogBuilder) obj;
                Context context = dialog.context;
                String string = context.getText(R.string.voting_thanks_dialog_description).toString();
                dialog.setTitle(context.getText(R.string.thank_you));
                dialog.actionId = "confirm_vote";
                DialogUtils.showError(dialog, R.drawable.ic_ip_act_heart, 2);
                StringBuilder sb = new StringBuilder();
                sb.append(string);
                Collection collection = this.votedApps;
                // With an empty list the message is only the thanks text; otherwise a blank line
                // and the formatted list of voted apps follow it.
                if (!collection.isEmpty()) {
                    // The items are joined with the localized comma separator, and
                    // ActionTaskOrphans(13) turns each item into text.
                    String votedAppsText = LaunchDefaults.joinToString$default(collection, dialog.context.getText(R.string.concatenation_comma_standalone), null, null, 0, null, new ActionTaskOrphans(13), 30, null);
                    sb.append("\n\n");
                    sb.append(dialog.context.getString(R.string.voting_thanks_dialog_voted_apps, votedAppsText));
                }
                DialogUtils.setMessage(dialog, sb.toString(), 6);
                DialogUtils.setTitleAndOptions(dialog, dialog.context.getText(R.string.button_great), null, false, false, null, 54);
                return unit;
            case 1:
                DialogBuilder dialog2 = (DialogBuilder) obj;
                Context context2 = dialog2.context;
                dialog2.setTitle(context2.getText(R.string.confirm_votes_dialog_title));
                dialog2.actionId = "confirm_vote";
                dialog2.setIconSpec(true, true, new IconRequest(R.drawable.ic_ip_act_vote_sent, null, 5, false));
                List list = this.votedApps;
                // Unused votes count down from five: 3 voted apps give 2, so the note is appended,
                // while 5 or more give 0 or less and no note.
                int size = 5 - list.size();
                CharSequence text = context2.getText(R.string.confirm_votes_dialog_description_unused_votes);
                String votedAppsText2 = LaunchDefaults.joinToString$default(list, dialog2.context.getText(R.string.concatenation_comma_standalone), null, null, 0, null, new ActionTaskOrphans(12), 30, null);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(context2.getText(R.string.confirm_votes_dialog_description));
                // The message is the description, a newline, then the joined names on one line.
                sb2.append('\n');
                sb2.append(votedAppsText2);
                if (size > 0) {
                    sb2.append("\n\n");
                    sb2.append(text);
                }
                DialogUtils.setMessage(dialog2, sb2.toString(), 6);
                DialogUtils.setTitleAndOptions(dialog2, dialog2.context.getText(R.string.button_vote), null, false, false, null, 62);
                dialog2.setOnDismiss(null);
                return unit;
            case 2:
                DialogBuilder dialog3 = (DialogBuilder) obj;
                dialog3.setTitle("Usage stats", null);
                dialog3.cancelable = false;
                // Here votedApps holds pairs, each of an AppItem and a TimeSpan
                // duration.
                for (kotlin.Pair actionHolder : (Iterable<kotlin.Pair>) iterable) {
                    AppItem appItem = (AppItem) actionHolder.getFirst();
                    // Each pair yields one row keyed by the app's itemKey, showing its label and a
                    // duration rebuilt from the stored millis.
                    DialogUtils.showPositiveDialog(dialog3, appItem.itemKey, appItem.label, TimeSpan.fromMillis(((TimeSpan) actionHolder.getSecond()).millis), new AppItemTask(appItem, null, 1), new ActionDispatcher8(2, appItem), 464);
                }
                return unit;
            case 3:
                DialogBuilder dialog4 = (DialogBuilder) obj;
                dialog4.setTitle("Debug Widgets", null);
                WidgetTaskRunner task = new WidgetTaskRunner(2);
                // Each item becomes text through WidgetTaskRunner(2), with a blank line between
                // items.
                DialogUtils.addMessage(dialog4, LaunchDefaults.joinToString$default(this.votedApps, "\n\n", null, null, 0, null, task, 30, null), false, 14);
                return unit;
            default:
                DialogBuilder dialog5 = (DialogBuilder) obj;
                Context context3 = dialog5.context;
                dialog5.setTitle(context3.getText(R.string.widget_stack_full_dialog_title), null);
                DialogUtils.addMessage(dialog5, context3.getText(R.string.widget_stack_full_dialog_text), false, 14);
                // One checkbox per AppItem in list order, then a cancel button after all of them.
                for (AppItem v : (Iterable<AppItem>) iterable) {
                    DialogUtils.addCheckboxItem(dialog5, v, v.label, null, new AppItemTask(v, null, 7), null, null, false, false, null, null, 1012);
                }
                DialogUtils.addCancelButton(dialog5);
                return unit;
        }
    }
}
