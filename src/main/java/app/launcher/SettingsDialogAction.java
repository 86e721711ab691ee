/*
 * Either fills in one of several settings dialogs or collects contacts from a cursor, depending on
 * the variant the action was created with. invoke takes a single argument: a Cursor for variant 0
 * and a DialogBuilder otherwise. It configures that argument, mostly through DialogUtils helpers,
 * and returns Unit. target supplies the state each branch reads, and flag changes which buttons or
 * notices appear.
 */
package app.launcher;

import common.DialogUtils;
import android.content.Context;
import android.database.Cursor;

import dralalio.launcher.R;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One action class serves five dialogs (variants 1 to 5) and the contacts cursor reader of search
 * (variant 0: the rows as Contacts into target, flagged with flag); variant picks the branch, and target
 * and flag are cast to the type that branch expects, so a mismatched variant and target fails with
 * a ClassCastException.
 */
public final class SettingsDialogAction implements Function1 {

    // Selects which of the handlers in invoke runs.
    public final int variant;
    /**
     * The object a branch casts and reads from: the list to fill for variant 0, or the state a
     * dialog is built around.
     */
    public final Object target;
    /**
     * Meaning depends on the variant: the contact flag in 0, the button choice in 2 and 3, passed
     * along in 1 and 4, and the extra notice in the default branch.
     */
    public final boolean flag;

    public SettingsDialogAction(Object obj, boolean z, int i) {
        this.variant = i;
        this.target = obj;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList arrayList;
        boolean z;
        DialogBuilder dialog;
        switch (this.variant) {
            case 0:
                Cursor cursor = (Cursor) obj;
                int columnIndex = cursor.getColumnIndex("_id");
                int columnIndex2 = cursor.getColumnIndex("lookup");
                int columnIndex3 = cursor.getColumnIndex("display_name");
                z = this.flag;
                arrayList = (ArrayList) this.target;
                while (cursor.moveToNext()) {
                    Long cursorValue = cursor.isNull(columnIndex) ? null : Long.valueOf(cursor.getLong(columnIndex));
                    String cursorValue2 = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                    // Rows lacking an _id or a lookup value are skipped, so the list gains one
                    // Contact for each row that has both.
                    if (cursorValue2 != null && cursorValue != null) {
                        String string = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                        // A null display name becomes an empty label so Contact never receives
                        // null.
                        if (string == null) {
                            string = "";
                        }
                        arrayList.add(new Contact(cursorValue.longValue(), string, cursorValue2, z));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                z = this.flag;
                AppOptionsBuilder appOptionsBuilder = (AppOptionsBuilder) this.target;
                dialog = (DialogBuilder) obj;
                dialog.dismissOnTouch = true;
                Context context = dialog.context;
                dialog.setTitle(context.getText(R.string.app_option_fab_use_niagara_icon));
                dialog.setContent(R.layout.dialog_content_niagara_fab, new ActionDispatcher8(10, appOptionsBuilder));
                DialogUtils.setMessage(dialog, context.getText(R.string.app_option_fab_use_niagara_icon_description), 6);
                // The update receives the builder's color settings and breaker status, together
                // with flag and a ReceiverAction bound to the same builder.
                DialogUtils.updateState(dialog, appOptionsBuilder.colorSettings, appOptionsBuilder.breakerStatus, z, null, new ReceiverAction(appOptionsBuilder, null, 1), 24);
                break;
            case 2:
                z = this.flag;
                CheckItem appItem = (CheckItem) this.target;
                dialog = (DialogBuilder) obj;
                dialog.setTitle(appItem.label);
                // Work tied to the item starts asynchronously while the dialog is still being set
                // up.
                dialog.runAsync(false, true, new LauncherBackgroundTask(appItem, dialog, null, 29));
                CharSequence text = dialog.context.getText(R.string.error_shortcut_not_available);
                DialogUtils.setMessage(dialog, text, 6);
                // When flag is set, the dialog offers a learn-more button and clears its dismiss
                // callback; otherwise it has a single Okay button.
                if (z) {
                    DialogUtils.setTitleAndOptions(dialog, dialog.context.getText(R.string.button_learn_more), null, false, false, new HelpLinkAction(3, 1, null), 30);
                    dialog.setOnDismiss(null);
                } else {
                    DialogUtils.setTitleAndOptions(dialog, dialog.context.getText(R.string.button_okay), null, false, false, null, 62);
                }
                return Unit.INSTANCE;
            case 3:
                z = this.flag;
                ServiceStatus serviceStatus = (ServiceStatus) this.target;
                dialog = (DialogBuilder) obj;
                Context context2 = dialog.context;
                dialog.setTitle(context2.getText(R.string.pref_lock_screen_implementation));
                dialog.dismissOnTouch = true;
                dialog.setContent(R.layout.dialog_content_enable_setting, new ActionInt(29));
                DialogUtils.setMessage(dialog, ErrorLogger.joinStrings(dialog.context, R.string.concatenation_double_newline, R.string.accessibility_service_disabled_v2, R.string.accessibility_service_summary_v2, null, null, 24), 6);
                // Disable is shown when the service is enabled or flag is false. Keep disabled
                // appears only when the service is off and flag is true: for example, a disabled
                // service with flag true gives Keep disabled.
                int i = serviceStatus.isServiceEnabled() || !z ? R.string.button_disable : R.string.button_keep_disabled;
                DialogUtils.setTitleAndOptions(dialog, context2.getText(R.string.button_i_understand), null, false, false, null, 62);
                DialogUtils.showPrimary(dialog, context2.getText(i), null, 6);
                break;
            // Every variant other than 0 to 4 falls here and expects a SetAsDefaultPrompt target
            // and a DialogBuilder argument.
            default:
                // Although written before case 4, this branch never takes 4, because a switch
                // matches labels by value. The break keeps it from running on into case 4.
                SetAsDefaultPrompt setAsDefaultPrompt = (SetAsDefaultPrompt) this.target;
                DialogBuilder sheet = (DialogBuilder) obj;
                sheet.cancelable = true;
                Context context4 = sheet.context;
                sheet.setTitle(context4.getText(R.string.onboarding_select_as_default_dialog_title), null);
                sheet.setContent(R.layout.dialog_sheet_padded_image, new ViewAction(new TaskRunner(27), R.dimen.material24, R.dimen.material16, new ViewActionLambda(0, setAsDefaultPrompt), 1));
                // Both rows are informational, each given a fresh Object plus a title, a
                // description and an icon.
                DialogUtils.addNegativeItem(sheet, new Object(), context4.getText(R.string.set_default_launcher_dialog_v3_what_happens_title), context4.getText(R.string.set_default_launcher_dialog_v3_what_happens_description), sheet.getDrawable(R.drawable.ic_ip_act_home), null, false, 880);
                DialogUtils.addNegativeItem(sheet, new Object(), context4.getText(R.string.set_default_launcher_dialog_v3_switch_back_title), context4.getText(R.string.set_default_launcher_dialog_v3_switch_back_description), sheet.getDrawable(R.drawable.ic_ip_act_replay), null, false, 880);
                // The not-staying-default notice is added only when flag is set, between the two
                // rows and the switch button.
                if (this.flag) {
                    SetAsDefaultPrompt.showNotStayingDefaultNotice(sheet);
                }
                DialogUtils.addTextAndButtons(sheet, context4.getText(R.string.button_switch), null, 6);
                sheet.setFooter(context4.getText(R.string.button_learn_more), null);
                break;
            case 4:
                z = this.flag;
                HearingAidMediaSection mediaSection = (HearingAidMediaSection) this.target;
                dialog = (DialogBuilder) obj;
                Context context3 = dialog.context;
                DialogUtils.setMessage(dialog, MessageBuilder.setTextCheck(context3, R.string.dialog_permission_required_nearby_devices_music, dialog, R.string.permission_details_nearby_devices), 6);
                // The grant button's action captures the section and flag.
                DialogUtils.setTitleAndOptions(dialog, context3.getText(R.string.button_grant_permission), null, false, false, new ViewAnimationCoroutine(mediaSection, z), 30);
                // With no items, the secondary button is a plain Cancel; otherwise it becomes
                // Disable, wired to MediaPermissionPromptLambda for the section.
                if (mediaSection.items.isEmpty()) {
                    DialogUtils.showPrimary(dialog, context3.getText(R.string.button_cancel), null, 6);
                } else {
                    DialogUtils.showPrimary(dialog, context3.getText(R.string.button_disable), new MediaPermissionPromptLambda(mediaSection, null, 1), 2);
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the same fields as the first constructor with the boolean and target swapped in the
     * parameter list, so either order builds an identical action.
     */
    public SettingsDialogAction(boolean z, Object obj, int i) {
        this.variant = i;
        this.flag = z;
        this.target = obj;
    }
}
