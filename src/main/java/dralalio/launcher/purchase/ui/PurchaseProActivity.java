package dralalio.launcher.purchase.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.launcher.ActivityType;
import app.launcher.AndroidCompat;
import app.launcher.BaseActivity;
import app.launcher.PurchaseProViewModel;
import app.launcher.PurchaseProViewModelKt;
import dralalio.launcher.R;
import dralalio.launcher.niagarald.LicenseChecker;
import org.koin.java.KoinJavaComponent;

/**
 * The Pro purchase screen. Its content (the offer while locked, the thank-you view once unlocked)
 * is a presenter that inflates its layout into {@link #contentContainer()}; its sheets open over it.
 */
public final class PurchaseProActivity extends BaseActivity {

    /** The screen's state: the plans the store offers. */
    public final PurchaseProViewModel viewModel = PurchaseProViewModel.create();

    /** Opens the purchase screen; a failure to start it is shown at the view. */
    public static void start(Context context, View view) {
        AndroidCompat.startActivityOrShowError(new Intent(context, PurchaseProActivity.class), context, view);
    }

    @Override
    public final ActivityType getActivityType() {
        return ActivityType.NONE;
    }

    @Override
    public final ViewGroup getRootView() {
        return (ViewGroup) findViewById(R.id.purchase_container);
    }

    /** The view group the screen's presenters add their content to. */
    public final ViewGroup contentContainer() {
        return getRootView();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_pro);
        // A user whose licence reads Pro gets the thank-you card; everyone else the plans.
        LicenseChecker licence = KoinJavaComponent.get(LicenseChecker.class);
        if (licence.getLicense().isPro) {
            PurchaseProViewModelKt.openUnlockedScreen(this);
        } else {
            PurchaseProViewModelKt.openLockedScreen(this);
            // Restored in a new process, the licence reads unpaid until the store has answered (LicenseChecker.refresh):
            // once it changes the screen opens again (BaseActivity.restart), as the thank-you card for an owner of Pro.
            if (savedInstanceState != null) {
                licence.getListeners().add(new app.launcher.BreakerLifecycle() {
                    @Override
                    public void onChanged(app.launcher.PrefsChangeEvent event) {
                        licence.getListeners().remove(this);
                        if (!isDestroyed()) restart();
                    }
                });
            }
        }
    }
}
