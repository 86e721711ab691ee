package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import dralalio.launcher.themes.ThemesActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The button of one of OnboardingManager's tip cards, called with the card and the clicked view;
 * id picks the card. A bundle card's button marks the bundle seen and brings up the tips it
 * bundles (SettingsActionCallback 18 clears each tip's done flag), an acknowledging button ("Got
 * it", "Great") marks its step done, which takes the card away, and the others open what the tip
 * is about.
 */
public final class NegativeActionCallback implements Function2 {
    /** The free tips of the onboarding bundle: hide apps, notifications, familiarize, settings (not the notices of a moved alphabet or a changed search gesture). */
    public static final long ONBOARDING_BUNDLE_TIPS = 8L | 16L | 256L | 512L;
    /** The Pro tips of the Pro bundle: agenda, weather, media, icon assistant, link email, Pro themes. */
    public static final long PRO_BUNDLE_TIPS = 1L | 1024L | 8192L | 32768L | 65536L | 262144L;

    public final OnboardingManager manager;
    public final int id;

    public NegativeActionCallback(OnboardingManager manager, int id) {
        this.manager = manager;
        this.id = id;
    }

    @Override
    public final Object invoke(Object card, Object clicked) {
        View view = (View) clicked;
        OnboardingManager manager = this.manager;
        switch (this.id) {
            case 0:
                // Pro bundle: "Show me how" / "See Pro".
                manager.setFlag(true, 16384L);
                ActionRegistry.register(PRO_BUNDLE_TIPS, new SettingsActionCallback(manager, 18));
                break;
            case 1:
                // An accepted invite's gift is redeemed on the Pro screen.
                openProScreen(view);
                break;
            case 2:
                manager.setFlag(true, 524288L);
                openThemes(view);
                break;
            case 3:
                manager.setFlag(true, 262144L);
                openThemes(view);
                break;
            case 4:
                manager.setFlag(true, 32L);
                break;
            case 5:
                manager.setFlag(true, 1048576L);
                break;
            case 6:
                // Onboarding bundle: "Show me how" / "See tips".
                manager.setFlag(true, 64L);
                ActionRegistry.register(ONBOARDING_BUNDLE_TIPS, new SettingsActionCallback(manager, 18));
                break;
            case 8:
                manager.setFlag(true, 128L);
                break;
            case 11:
                manager.setFlag(true, 256L);
                break;
            case 12:
                manager.setFlag(true, 512L);
                break;
            case 13:
                // The MIUI gesture card's "More" shows the gesture navigation dialog.
                manager.tracker.runOnCodeExecution(new SettingsActionCallback(manager, 17));
                break;
            default:
                throw new IllegalArgumentException("no tip card button " + this.id);
        }
        return Unit.INSTANCE;
    }

    private static void openThemes(View view) {
        Context context = view.getContext();
        AndroidCompat.startActivityOrShowError(new Intent(context, ThemesActivity.class), context, view);
    }

    private static void openProScreen(View view) {
        Context context = view.getContext();
        AndroidCompat.startActivityOrShowError(
                new Intent().setClassName(context, "dralalio.launcher.purchase.ui.PurchaseProActivity"), context, view);
    }
}
