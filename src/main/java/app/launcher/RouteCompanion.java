package app.launcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Parses the text after the "/" of a search query into a {@link Route}. */
public final class RouteCompanion {
    /** "route Y", "route to Y", "route X to Y" or "route from X to Y", in any case. */
    private static final Pattern ROUTE = Pattern.compile("route\\s+(?:(?:from\\s+)?(.+?)\\s+to\\s+)?(?:to\\s+)?(.+)",
            Pattern.CASE_INSENSITIVE);

    /** The route from X (or from where the phone is) to Y; any other text is no route (null). */
    public static Route parse(String route, Defaults eventHandler) {
        Matcher matcher = ROUTE.matcher(route.trim());
        return matcher.matches() ? new Route(matcher.group(1), matcher.group(2)) : null;
    }
}
