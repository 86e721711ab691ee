package app.launcher;

/**
 * Built only by the app's Koin definitions (ComponentFactory2 case 6): keeps the dependencies they
 * resolve for it.
 */
public final class ShortcutCoordinator {
    public final BreakerHost breakerHost;
    public final ScreenNavigator screenNavigator;
    public final ShortcutStore shortcutStore;
    public final TermsAcceptanceManager termsAcceptanceManager;

    public ShortcutCoordinator(BreakerHost breakerHost, ScreenNavigator screenNavigator, ShortcutStore shortcutStore, TermsAcceptanceManager termsAcceptanceManager) {
        this.breakerHost = breakerHost;
        this.screenNavigator = screenNavigator;
        this.shortcutStore = shortcutStore;
        this.termsAcceptanceManager = termsAcceptanceManager;
    }
}
