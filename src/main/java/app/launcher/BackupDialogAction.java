/*
 * Fills in a multistep backup dialog, choosing one of two layouts by stepIndex: 0 gives the
 * combined create-and-restore menu, and any other value gives the restore-from-file screen. The
 * dialog builder is the sole argument, and each branch changes that builder in place and returns
 * Unit. Item callbacks reach the shared BackupController through ItemAction or ButtonListener.
 */
package app.launcher;

import common.DialogUtils;
import android.content.Context;

import dralalio.launcher.R;
import kotlin.jvm.functions.Function1;

public final class BackupDialogAction implements Function1 {
    /**
     * Selects the layout in invoke. Only 0 is singled out, so every other value, negative ones
     * included, falls to the default branch.
     */
    public final int stepIndex;
    /**
     * Controller that receives the clicks from the actions attached to dialog items in both
     * layouts.
     */
    public final BackupController owner;

    public BackupDialogAction(BackupController ref, int stepIndex) {
        this.stepIndex = stepIndex;
        this.owner = ref;
    }

    @Override
    public final Object invoke(Object obj) {
        int stepIndex = this.stepIndex;
        kotlin.Unit actionKind = kotlin.Unit.INSTANCE;
        final BackupController owner = this.owner;
        switch (stepIndex) {
            case 0 -> {
                // The argument must be a DialogBuilder, and any other type fails at this cast with
                // a ClassCastException.
                DialogBuilder showMultistepDialog = (DialogBuilder) obj;
                showMultistepDialog.expanded = true;
                Context context = showMultistepDialog.context;
                showMultistepDialog.setTitle(ErrorLogger.joinStrings(context, R.string.concatenation_space, R.string.pref_backup_and_restore, R.string.beta_feature_note, null, null, 24), null);
                showMultistepDialog.tag = "BACKUP";
                showMultistepDialog.setDescription(context.getText(R.string.backup_create_and_restore_dialog_description), "https://help.app.example/article/179-backup-restore");
                // The first two items have a null action and only explain the feature. The third
                // adds learn-more text and an ItemAction with index 0 on the controller.
                DialogUtils.addNegativeItem(showMultistepDialog, new Object(), context.getText(R.string.backup_create_and_restore_dialog_item_switch_device_title), context.getText(R.string.backup_create_and_restore_dialog_item_switch_device_description), showMultistepDialog.getDrawable(R.drawable.ic_ip_act_arrow_swap), null, false, 880);
                DialogUtils.addNegativeItem(showMultistepDialog, new Object(), context.getText(R.string.backup_create_and_restore_dialog_item_keep_setup_title), context.getText(R.string.backup_create_and_restore_dialog_item_keep_setup_description), showMultistepDialog.getDrawable(R.drawable.ic_ip_act_sliders), null, false, 880);
                DialogUtils.addNegativeItem(showMultistepDialog, new Object(), context.getText(R.string.backup_create_and_restore_dialog_item_not_included_title), DialogUtils.buildLearnMoreText(showMultistepDialog, context.getText(R.string.backup_create_and_restore_dialog_item_not_included_description_v2), null, 6), showMultistepDialog.getDrawable(R.drawable.ic_ip_act_clear), new ItemAction(owner, 0), false, 976);
                // Heading that separates the explanatory items above from the actionable entries
                // below.
                DialogUtils.addDescription(showMultistepDialog, context.getText(R.string.header_actions));
                // The create and restore entries dispatch to the controller as ItemAction indices
                // 1 and 2.
                DialogUtils.showPositiveDialog(showMultistepDialog, new Object(), context.getText(R.string.create_backup), null, showMultistepDialog.getDrawable(R.drawable.ic_ip_act_file), new ItemAction(owner, 1), 468);
                DialogUtils.showPositiveDialog(showMultistepDialog, new Object(), context.getText(R.string.restore_backup), null, showMultistepDialog.getDrawable(R.drawable.ic_ip_act_replay), new ItemAction(owner, 2), 468);
                // Only this layout sets cancelable to false; the restore layout leaves the
                // builder's flag as it was.
                showMultistepDialog.cancelable = false;
                return actionKind;
            }
            default -> {
                // The restore layout is the only one that leaves expanded untouched.
                DialogBuilder showMultistepDialog = (DialogBuilder) obj;
                Context context = showMultistepDialog.context;
                showMultistepDialog.setTitle(context.getText(R.string.restore_backup), null);
                showMultistepDialog.tag = "BACKUP";
                // The file-type description is formatted with the backup extension .nlb passed as
                // a FormatArg.
                DialogUtils.addNegativeItem(showMultistepDialog, new Object(), context.getText(R.string.backup_restore_dialog_item_file_type_title), StringFormatter.format(context, R.string.backup_restore_dialog_item_file_type_description, new FormatArg(2, ".nlb")), showMultistepDialog.getDrawable(R.drawable.ic_ip_act_file), null, false, 880);
                DialogUtils.addNegativeItem(showMultistepDialog, new Object(), context.getText(R.string.backup_restore_dialog_item_override_title), context.getText(R.string.backup_restore_dialog_item_override_description), showMultistepDialog.getDrawable(R.drawable.ic_ip_act_alert), null, false, 880);
                // The restore screen's only action is the open-downloads button, handled by a
                // ButtonListener bound to the same controller.
                DialogUtils.addTextAndButtons(showMultistepDialog, context.getText(R.string.button_open_downloads), new ButtonListener(owner, null, 6), 2);
                return actionKind;
            }
        }
    }
}
