package app.launcher;

/**
 * A route typed in the search field after a "/" (ToolbarController's WorkTask 17), parsed by
 * {@link RouteCompanion#parse} and run by SuspendLambdaContinuation 28: where it starts (null for
 * where the phone is) and where it leads.
 */
public final class Route {
    public static final RouteCompanion Companion = new RouteCompanion();

    public final String from;
    public final String to;

    public Route(String from, String to) {
        this.from = from;
        this.to = to;
    }
}
