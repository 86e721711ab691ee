package app.launcher;

/**
 * What the screen navigator builds its screens with: the session they belong to and the
 * collaborators an item's detail screen is given.
 */
public final class ScreenConfig extends NavigatorConfig {
    public final Object repository;
    public final Object settings;
    public final Object iconLoader;
    public final Object scheduler;
    public final Object analytics;
    public final Object dispatcher;
    public final Object shortcuts;
    public final Object widgets;
    public final Object clock;

    public ScreenConfig(String sessionKey, Object repository, Object settings, Object iconLoader, Object scheduler,
            Object analytics, Object dispatcher, Object shortcuts, Object widgets, Object clock) {
        super(sessionKey);
        this.repository = repository;
        this.settings = settings;
        this.iconLoader = iconLoader;
        this.scheduler = scheduler;
        this.analytics = analytics;
        this.dispatcher = dispatcher;
        this.shortcuts = shortcuts;
        this.widgets = widgets;
        this.clock = clock;
    }
}
