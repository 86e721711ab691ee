package app.launcher;

/**
 * The screen of one app that ScreenNavigator.navigate opens: the requested destination, with the
 * current screen as its parent, for the given app and the collaborators ScreenConfig hands on.
 * The config's repository is the node dependencies every screen is built from.
 */
public final class DetailScreen extends ScopedNode {
    public final ScreenRequest request;
    public final AppItem app;
    public final Object settings;
    public final Object iconLoader;
    public final Object scheduler;
    public final Object analytics;
    public final Object dispatcher;
    public final Object shortcuts;
    public final Object widgets;
    public final Object clock;

    public DetailScreen(ScreenRequest request, AppItem app, Object repository, Object settings,
            Object iconLoader, Object scheduler, Object analytics, Object dispatcher,
            Object shortcuts, Object widgets, Object clock) {
        // Bit 0x10: the navigator's current screen becomes the parent, so popping returns to it.
        super((NodeDependencies) repository, request.screen, new int[0], 16);
        this.request = request;
        this.app = app;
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
