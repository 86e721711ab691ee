/*
 * Builds the contents of two dialogs from one callback, choosing the branch by the case index
 * stored at construction. Case 3 fills a membership dialog with a title, an optional organization
 * note, then rows of action buttons. Each row takes its slot from a local position counter, so
 * whether a row appears shifts every later row. Case 2 fills a dialog with a single email text
 * input. The five Object fields carry each case's inputs and are cast on use, so callers must pass
 * them in the order and with the types the chosen case expects.
 */
package app.launcher;

import common.DialogUtils;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

/** Shared callback; the case index given at construction selects which dialog or widget update it performs. */
public final class SwitchLambda2 implements Invokable {
    /**
     * Read once per invoke. Only 2 and 3 are handled, and any other value makes invoke throw
     * IllegalArgumentException.
     */
    public final int caseIndex;
    /**
     * Untyped slots whose meaning depends on caseIndex. A wrong type only shows up as a
     * ClassCastException when invoke casts it.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Takes the dialog builder as obj, adds the chosen case's content to it and returns Unit.
     * Nothing is stored between calls, so the same instance can be invoked again on another
     * builder.
     */
    @Override
    public final Object invoke(Object obj) {
        int caseIndex = this.caseIndex;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (caseIndex) {
            case 3:
                DialogBuilder dialog2 = (DialogBuilder) obj;
                ProLicense2 proLicense = (ProLicense2) this.first;
                SubscriptionType subscriptionType = (SubscriptionType) this.second;
                ProPresenter proPresenter = (ProPresenter) this.fourth;
                BaseActivity baseActivity = (BaseActivity) this.fifth;
                Context context3 = dialog2.context;
                dialog2.setTitle(context3.getText(R.string.manage_membership), null);
                dialog2.tag = "USER_EMAIL_CHANGED";
                // The organization note appears only for a non-null license whose source is
                // ORGANIZATION. A null license skips the note instead of failing.
                if ((proLicense != null ? proLicense.getSource() : null) == EntitlementSource.ORGANIZATION) {
                    Drawable drawable = context3.getDrawable(R.drawable.ic_ip_act_organization);
                    CenteredImageSpan centeredImageSpan = new CenteredImageSpan(drawable, 1.8f, true);
                    // The leading space carries the icon span, so the icon takes that character's
                    // place, followed by a plain space and the text.
                    DialogUtils.addMessage(dialog2, new SpannableStringBuilder().append(" ", centeredImageSpan, 0).append(" ").append(context3.getText(R.string.purchase_member_through_organization)), false, 14);
                }
                int position;
                // A recurring subscription puts the store-management row in slot 0 and starts the
                // next row at 1. Otherwise slot 0 goes to whichever row is added next.
                if (subscriptionType.recurring) {
                    Drawable iconButton = dialog2.getDrawable(R.drawable.ic_ip_act_launch);
                    CharSequence manageText = context3.getText(R.string.purchase_button_manage_on_google_play);
                    CharSequence manageDescription = context3.getText(R.string.purchase_button_manage_on_google_play_description);
                    PresenterAction presenterAction = new PresenterAction(proPresenter, 0);
                    DialogUtils.showPositiveDialog(dialog2, 0, manageText, manageDescription, iconButton, presenterAction, 464);
                    position = 1;
                } else {
                    position = 0;
                }
                if (subscriptionType == SubscriptionType.SUB_MONTHLY || subscriptionType == SubscriptionType.SUB_YEARLY) {
                    int ordinal = subscriptionType.ordinal();
                    int labelRes;
                    // Only ordinals 1 and 2 are expected here: ordinal 1 picks the downgrade label
                    // and 2 the upgrade label. Any other ordinal throws SwitchCaseException, so
                    // this branch depends on the enum's declaration order.
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new SwitchCaseException(subscriptionType);
                        }
                        labelRes = R.string.sub_button_upgrade_to_yearly;
                    } else {
                        labelRes = R.string.sub_button_downgrade_to_monthly;
                    }
                    // The change-plan row uses the current slot, and position then moves on by
                    // exactly one.
                    int nextPosition = position + 1;
                    Drawable iconButton2 = dialog2.getDrawable(R.drawable.ic_ip_act_calendar);
                    CharSequence changePlanText = context3.getText(labelRes);
                    ActivityAction activityAction = new ActivityAction(baseActivity, proPresenter, 0);
                    DialogUtils.showPositiveDialog(dialog2, position, changePlanText, null, iconButton2, activityAction, 468);
                    position = nextPosition;
                }
                // Every account row needs a license. Without one, the dialog goes straight to the
                // help row.
                if (proLicense != null) {
                    String email = proLicense.email;
                    EntitlementSource source = proLicense.getSource();
                    if (source == EntitlementSource.EXTERNAL_PURCHASE) {
                        Drawable iconButton3 = dialog2.getDrawable(R.drawable.ic_ip_act_credit_card);
                        CharSequence purchaseText = context3.getText(R.string.purchase_manage);
                        LicenseAction licenseAction = new LicenseAction(baseActivity, proPresenter, proLicense, 1);
                        DialogUtils.showPositiveDialog(dialog2, position, purchaseText, null, iconButton3, licenseAction, 468);
                        position++;
                    }
                    if (email == null) {
                        Drawable iconButton4 = dialog2.getDrawable(R.drawable.ic_ip_act_mail);
                        CharSequence addEmailText = context3.getText(R.string.account_add_email);
                        CharSequence addEmailDescription = context3.getText(R.string.purchase_button_add_email_description);
                        ActivityAction activityAction2 = new ActivityAction(baseActivity, proPresenter, 1);
                        DialogUtils.showPositiveDialog(dialog2, position, addEmailText, addEmailDescription, iconButton4, activityAction2, 464);
                        position++;
                    } else {
                        int nextPosition = position + 1;
                        Drawable iconButton5 = dialog2.getDrawable(R.drawable.ic_ip_act_mail);
                        CharSequence changeEmailText = context3.getText(R.string.account_change_email);
                        PresenterAction presenterAction2 = new PresenterAction(proPresenter, 1);
                        DialogUtils.showPositiveDialog(dialog2, position, changeEmailText, email, iconButton5, presenterAction2, 464);
                        // The third field is resolved only here. Sign out is offered only when it
                        // resolves to an empty collection, and a null result is treated like a
                        // non-empty one.
                        Collection collection = (Collection) FontLoader.resolve(this.third);
                        if (collection != null && collection.isEmpty()) {
                            // Sign out takes slot nextPosition, so adding 2 to position equals
                            // nextPosition + 1. Example: change email at slot 2 gives sign out at
                            // 3, and position becomes 4.
                            position += 2;
                            Drawable iconButton6 = dialog2.getDrawable(R.drawable.ic_ip_act_sign_out);
                            CharSequence signOutText = context3.getText(R.string.account_sign_out);
                            ActivityAction activityAction3 = new ActivityAction(baseActivity, proPresenter, 2);
                            DialogUtils.showPositiveDialog(dialog2, nextPosition, signOutText, null, iconButton6, activityAction3, 468);
                        } else {
                            position = nextPosition;
                        }
                    }
                    // Remove email needs an email, a PLAY_PURCHASE source, and a flag value that
                    // is not TRUE. A null or false flag both allow the row.
                    if (email != null && source == EntitlementSource.PLAY_PURCHASE && !Intrinsics.areEqual(proPresenter.featureFlags.source.getBoolean("disallow_delete_niagarald_account"), Boolean.TRUE)) {
                        Drawable iconButton7 = dialog2.getDrawable(R.drawable.ic_ip_act_delete);
                        CharSequence removeEmailText = context3.getText(R.string.account_remove_email);
                        ActivityAction activityAction4 = new ActivityAction(baseActivity, proPresenter, 3);
                        DialogUtils.showPositiveDialog(dialog2, position, removeEmailText, null, iconButton7, activityAction4, 468);
                        position++;
                    }
                }
                // Help is always added last, at the current position. Example for a recurring
                // monthly or yearly plan with an emailed Play license and an empty collection:
                // manage 0, change plan 1, change email 2, sign out 3, remove email 4, help 5.
                Drawable iconButton8 = dialog2.getDrawable(R.drawable.ic_ip_act_help);
                CharSequence helpText = context3.getText(R.string.button_help);
                ActivityAction activityAction5 = new ActivityAction(baseActivity, proPresenter, 4);
                DialogUtils.showPositiveDialog(dialog2, position, helpText, null, iconButton8, activityAction5, 468);
                return unit;
            case 2:
                DialogBuilder dialog = (DialogBuilder) obj;
                String title = (String) this.first;
                String currentEmail = (String) this.second;
                ResultHolder resultHolder = (ResultHolder) this.third;
                SignInHolder signInHolder = (SignInHolder) this.fourth;
                AccountAction accountAction = (AccountAction) this.fifth;
                Context context2 = dialog.context;
                dialog.setTitle(title);
                // With no current email the hint asks for the email, and with one it asks for a
                // new email. The current email is also passed to addTextInput and to the
                // validator.
                String hint = currentEmail == null ? context2.getString(R.string.account_your_email) : context2.getString(R.string.account_your_new_email);
                IconPackActionHandler validator = new IconPackActionHandler(resultHolder, signInHolder, currentEmail, accountAction);
                TextInputFunction textInputFunction = new TextInputFunction(0);
                DialogUtils.addTextInput(dialog, currentEmail, hint, null, R.drawable.ic_ip_act_mail, 33, context2.getText(R.string.button_submit), null, validator, textInputFunction, 268);
                return unit;
            // Callers build only cases 2 and 3; the others stand in SwitchLambda2Orphans.
            default:
                throw new IllegalArgumentException("No case " + caseIndex);
        }
    }

    /**
     * The five objects fill first through fifth in order, and the case index comes last.
     */
    public SwitchLambda2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.caseIndex = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }
}
