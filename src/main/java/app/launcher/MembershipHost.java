package app.launcher;

import android.app.Activity;
import android.content.Context;

/**
 * The rows of the "manage membership" sheet (SwitchLambda2 3, built by PurchaseFlow.createOptionsSheet)
 * as the Pro presenter runs them; the sheet's actions (PresenterAction, LicenseAction and the
 * membership form of ActivityAction) call it.
 */
public interface MembershipHost {
    /** Opens Google Play's page for managing the subscription held. */
    void manageOnGooglePlay(Context context);

    /** Changes the account's email: a sign-in with the other address. */
    void changeEmail();

    /** Opens the management of a purchase made outside Google Play (the licence's source is EXTERNAL_PURCHASE). */
    void manageExternalPurchase(Activity activity, ProLicense2 license);

    /** Switches the subscription to the other billing period. */
    void switchPlan(Activity activity);

    /** Asks for an email for the account. */
    void addEmail();

    /** Signs the account out, once the user confirms. */
    void signOut();

    /** Removes the account's email, once the user confirms. */
    void removeEmail();

    /** Opens the Pro help. */
    void openMembershipHelp(Activity activity);
}
