/*
 * Holds twelve dependencies in public final fields, each set once by the constructor and never
 * changed; nothing in this class reads or combines them.
 */
package app.launcher;

import dralalio.launcher.text.TextPresenter;

/**
 * Built only by the app's Koin definitions (ComponentFactory2 default branch): keeps the dependencies they
 * resolve for it.
 */
public final class HomeComponent {
    public final SettingsContext settingsContext;
    public final IconPackCallback iconPackCallback;
    /**
     * The only field whose type comes from another package (the text package's TextPresenter)
     * rather than this one.
     */
    public final TextPresenter textResolver;
    public final ActivityHost activityHost;
    public final ScreenNavigator screenNavigator;
    public final EventDispatcher eventDispatcher;
    public final ThemeCache themeCache;
    public final HomeScrollPresenter homeScrollPresenter;
    public final PreferenceStore preferenceStore;
    public final ThemeSelector themeSelector;
    public final PurchaseScope purchaseScope;
    public final WidgetSettings widgetSettings;

    /**
     * Each of the twelve parameters has its own type, so a call passing two of them in swapped
     * order fails to compile instead of filling the wrong field.
     */
    public HomeComponent(SettingsContext settingsContext, IconPackCallback iconPackCallback, TextPresenter textResolver, ActivityHost activityHost, ScreenNavigator screenNavigator, EventDispatcher eventDispatcher, ThemeCache themeCache, HomeScrollPresenter homeScrollPresenter, PreferenceStore preferenceStore, ThemeSelector themeSelector, PurchaseScope purchaseScope, WidgetSettings widgetSettings) {
        // No argument is checked for null; whatever the definition resolves is stored as given.
        this.settingsContext = settingsContext;
        this.iconPackCallback = iconPackCallback;
        this.textResolver = textResolver;
        this.activityHost = activityHost;
        this.screenNavigator = screenNavigator;
        this.eventDispatcher = eventDispatcher;
        this.themeCache = themeCache;
        this.homeScrollPresenter = homeScrollPresenter;
        this.preferenceStore = preferenceStore;
        this.themeSelector = themeSelector;
        this.purchaseScope = purchaseScope;
        this.widgetSettings = widgetSettings;
    }
}
