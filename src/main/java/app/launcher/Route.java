package app.launcher;

/**
 * A route typed in the search field after a "/" (ToolbarController's WorkTask 17), parsed by
 * {@link RouteCompanion#parse} and run by SuspendLambdaContinuation 28.
 */
public final class Route {
    public static final RouteCompanion Companion = new RouteCompanion();
}
