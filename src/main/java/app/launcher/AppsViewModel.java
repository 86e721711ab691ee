/*
 * Holds seven resolved dependencies in public final fields that the constructor assigns once. The
 * class has no methods of its own, so all use goes through the fields.
 */
package app.launcher;

/**
 * Built only by the app's Koin definitions (DefinitionFactory case 25): keeps the dependencies they
 * resolve for it.
 */
public final class AppsViewModel {
    public final EventBus eventBus;
    public final ThemeHost themeHost;
    public final WidgetManager widgetManager;
    public final WidgetHost widgetHost;
    public final Logger2 logger2;
    public final LazyValue2 lazyValue2;
    public final HomeState homeState;

    /**
     * Arguments are stored as passed, with no null checks and no copying.
     */
    public AppsViewModel(EventBus eventBus, ThemeHost themeHost, WidgetManager widgetManager, WidgetHost widgetHost, Logger2 logger2, LazyValue2 lazyValue2, HomeState homeState) {
        this.eventBus = eventBus;
        this.themeHost = themeHost;
        this.widgetManager = widgetManager;
        this.widgetHost = widgetHost;
        this.logger2 = logger2;
        this.lazyValue2 = lazyValue2;
        this.homeState = homeState;
    }
}
