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

    /** The thank-you card while it is the content (openUnlockedScreen), told when the screen is left and shown again. */
    public app.launcher.PurchaseProPresenter screen;

    /** Opens the screen again (BaseActivity.restart) at each change of the licence, as the content it then reads. */
    private final app.launcher.BreakerLifecycle licenceListener = event -> restart();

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
        // Set before the layout inflates, as the settings set theirs: black in dark mode with the Look page's "Use black as dark theme".
        setTheme(((dralalio.launcher.theming.ThemeManager) getSettings()).getUseBlackAsDarkTheme() ? R.style.DefaultTheme_Black : R.style.DefaultTheme);
        setContentView(R.layout.activity_purchase_pro);
        // A user whose licence reads Pro gets the thank-you card; everyone else the plans.
        LicenseChecker licence = KoinJavaComponent.get(LicenseChecker.class);
        if (licence.getLicense().isPro) {
            PurchaseProViewModelKt.openUnlockedScreen(this);
        } else {
            PurchaseProViewModelKt.openLockedScreen(this);
        }
        // The licence can change while the screen shows (a purchase, or the store answering in a new process, which
        // reads unpaid until then: LicenseChecker.refresh): the screen then opens again with what it reads.
        licence.getListeners().add(licenceListener);
    }

    /**
     * Left, the card stops what it runs while shown (the thank-you card's tilt: the rotation sensor, its animators,
     * springs and vibration), which the first commit names its onStart; shown again, it starts them again (its onStop).
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (screen != null) screen.onStart();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        if (screen != null) screen.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        KoinJavaComponent.<LicenseChecker>get(LicenseChecker.class).getListeners().remove(licenceListener);
        // Gone, the card's entry (its springs, its haptic ticks) ends with it; a spring it started since it was left stops too.
        if (screen != null) {
            kotlinx.coroutines.CoroutineScopeKt.cancel(screen.getScope(), null);
            screen.onStart();
        }
    }
}
