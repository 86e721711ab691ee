package app.launcher;

/**
 * Built only by the app's Koin definitions (ServiceFactory3 default branch): keeps the dependencies they
 * resolve for it.
 */
public final class NavigationHelper {
    public final Navigator navigator;

    public NavigationHelper(Navigator navigator) {
        this.navigator = navigator;
    }
}
