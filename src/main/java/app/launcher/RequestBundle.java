/*
 * Groups a loader, user, listener and callback in final fields; the constructor stores each
 * reference as given, without null checks.
 */
package app.launcher;

public final class RequestBundle {
    public final PopupSources loader;
    public final ScreenNavigator user;
    public final MarkerInterface2 listener;
    public final HomeScrollPresenter callback;

    public RequestBundle(PopupSources loader, ScreenNavigator user, MarkerInterface2 listener, HomeScrollPresenter callback) {
        this.loader = loader;
        this.user = user;
        this.listener = listener;
        this.callback = callback;
    }
}
