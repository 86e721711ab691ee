package app.launcher;

import common.DialogUtils;
import android.content.Context;
import android.widget.Toast;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * An item of the backup dialogs (BackupDialogAction), run with the dialog and the tapped view; kind
 * picks what it opens. 0: the dialog of what a backup does not include (moved word for word from
 * ActionFunctionOrphans 18). 1: creates a backup file as the access-denied screen's copy does
 * (ReminderBlock) and shows its path. 2: the restore dialog. Kind 3 (backup pro) is not written yet.
 */
public final class ItemAction implements Function2<Object, Object, Object> {
    public final BackupController owner;
    public final int kind;

    public ItemAction(BackupController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object dialog, Object view) {
        switch (this.kind) {
            case 0: {
                DialogBuilder showBackupItemsDialog = new DialogBuilder(((DialogBuilder) dialog).context);
                Context context = showBackupItemsDialog.context;
                showBackupItemsDialog.setTitle(context.getText(R.string.backup_create_and_restore_dialog_item_not_included_title), null);
                // Tags the dialog as belonging to the backup flow; ActionFunctionOrphans 19 sets mode to the same
                // string.
                showBackupItemsDialog.tag = "BACKUP";
                DialogUtils.addMessage(showBackupItemsDialog, context.getText(R.string.backup_not_included_dialog_description), false, 14);
                int wallpaperIcon = R.drawable.ic_ip_act_wallpaper;
                DialogUtils.addNegativeItem(showBackupItemsDialog, new Object(), context.getText(R.string.pref_wallpapers), context.getText(R.string.backup_not_included_dialog_wallpapers_description), showBackupItemsDialog.getDrawable(wallpaperIcon), null, false, 880);
                int shortcutsIcon = R.drawable.ic_ip_act_link_diagonal;
                DialogUtils.addNegativeItem(showBackupItemsDialog, new Object(), context.getText(R.string.category_shortcuts), context.getText(R.string.backup_not_included_dialog_shortcuts_description), showBackupItemsDialog.getDrawable(shortcutsIcon), null, false, 880);
                // The learn-more button is given an action; the go-back button below has none.
                DialogUtils.addTextAndButtons(showBackupItemsDialog, context.getText(R.string.button_learn_more), new HelpLinkAction(3, 2, null), 2);
                showBackupItemsDialog.setNegativeButton(context.getText(R.string.button_go_back), null);
                showBackupItemsDialog.show();
                return Unit.INSTANCE;
            }
            case 1: {
                Context context = ((DialogBuilder) dialog).context;
                LaunchDefaults.launch$default(this.owner.scope, null, null, new ReminderBlock(this.owner, context, path -> {
                    Toast.makeText(context, path, Toast.LENGTH_LONG).show();
                    return Unit.INSTANCE;
                }), 3, null);
                return Unit.INSTANCE;
            }
            case 2: {
                DialogBuilder restoreDialog = new DialogBuilder(((DialogBuilder) dialog).context);
                new BackupDialogAction(this.owner, 1).invoke(restoreDialog);
                restoreDialog.show();
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("No backup item action of kind " + this.kind);
        }
    }
}
