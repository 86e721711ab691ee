package app.launcher;

import java.util.List;

/**
 * A secret command typed in the search field after a "/" (ToolbarController's WorkTask 17), parsed
 * by {@link RouteCompanion#parse} and run by SuspendLambdaContinuation 28 (the home screen's
 * SecretCommandHelper.runCommandInternal): its kind and the arguments typed after it, each after a
 * "." (the SecretCommand the run dialog, ActionDispatcher2Orphans 20, shows).
 */
public final class Route {
    public static final RouteCompanion Companion = new RouteCompanion();

    public final CommandKind kind;
    public final List<String> rawArg;

    public Route(CommandKind kind, List<String> rawArg) {
        this.kind = kind;
        this.rawArg = rawArg;
    }
}
