package app.launcher;

/**
 * The screen of one app that ScreenNavigator.navigate opens: the requested destination, with the
 * current screen as its parent, for the given app. Of the collaborators ScreenConfig hands on, only
 * the repository (the node dependencies every screen is built from) is used; the others are taken
 * as the call passes them and read by nothing.
 */
public final class DetailScreen extends ScopedNode {
    public final ScreenRequest request;
    public final AppItem app;

    public DetailScreen(ScreenRequest request, AppItem app, Object repository, Object settings,
            Object iconLoader, Object scheduler, Object analytics, Object dispatcher,
            Object shortcuts, Object widgets, Object clock) {
        // Bit 0x10: the navigator's current screen becomes the parent, so popping returns to it.
        super((NodeDependencies) repository, request.screen, new int[0], 16);
        this.request = request;
        this.app = app;
    }
}
