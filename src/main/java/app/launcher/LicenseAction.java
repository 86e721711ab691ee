package app.launcher;

import android.app.Activity;

/**
 * The "manage purchase" row of the "manage membership" sheet (SwitchLambda2 3), shown for a licence
 * bought outside Google Play: the presenter opens its management. kind is the caller's tag.
 */
public final class LicenseAction implements Runnable {
    public final Activity activity;
    public final MembershipHost presenter;
    public final ProLicense2 license;
    public final int kind;

    public LicenseAction(Activity activity, MembershipHost presenter, ProLicense2 license, int kind) {
        this.activity = activity;
        this.presenter = presenter;
        this.license = license;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.presenter.manageExternalPurchase(this.activity, this.license);
    }
}
