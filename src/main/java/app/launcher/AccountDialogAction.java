/*
 * Fills in a DialogBuilder in one of two ways, chosen by the action code given at construction:
 * code 0 builds the add-email prompt, and every other code builds the forced sign-out error
 * dialog. The button and cancel handlers all get the same SignInHolder and differ only in their
 * mode numbers.
 */
package app.launcher;

import common.DialogUtils;
import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccountDialogAction implements Function1 {
    public final int action;
    public final SignInHolder signInHolder;

    public AccountDialogAction(SignInHolder signInHolder, int i) {
        this.action = i;
        this.signInHolder = signInHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            // Sets the icon and title, a message that joins the main text and the disclaimer with
            // a double newline, one confirm button and a cancel callback.
            case 0:
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                DialogUtils.showError(dialogBuilder, R.drawable.ic_ip_act_mail, 2);
                dialogBuilder.setTitle(dialogBuilder.context.getText(R.string.account_add_email_dialog_title));
                DialogUtils.setMessage(dialogBuilder, ErrorLogger.joinStrings(dialogBuilder.context, R.string.concatenation_double_newline, R.string.account_add_email_dialog_text, R.string.account_add_email_dialog_text_disclaimer, null, null, 24), 6);
                DialogUtils.setTitleAndOptions(dialogBuilder, dialogBuilder.context.getText(R.string.account_add_email), null, false, false, new ViewClickHandler(this.signInHolder, null, 0), 30);
                dialogBuilder.setOnCancel(new DialogCallback(this.signInHolder, null, 0));
                return Unit.INSTANCE;
            // Any code other than 0 lands here: a message with its own title, a sign-out button,
            // and a cancel button whose callback uses mode 1 rather than the mode 0 used for
            // cancel in case 0.
            default:
                DialogBuilder dialogBuilder2 = (DialogBuilder) obj;
                DialogUtils.setMessage(dialogBuilder2, MessageBuilder.setTextCheck(dialogBuilder2.context, R.string.account_force_sign_out_error_title, dialogBuilder2, R.string.account_force_sign_out_error_message), 6);
                DialogUtils.setTitleAndOptions(dialogBuilder2, dialogBuilder2.context.getText(R.string.account_force_sign_out_button), null, false, false, new ViewClickHandler(this.signInHolder, null, 2), 30);
                DialogUtils.showPrimary(dialogBuilder2, dialogBuilder2.context.getText(R.string.button_cancel), new DialogCallback(this.signInHolder, null, 1), 2);
                return Unit.INSTANCE;
        }
    }
}
