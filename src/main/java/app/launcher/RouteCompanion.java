package app.launcher;

import java.util.Arrays;
import java.util.List;

/** Parses the text after the "/" of a search query into a secret command ({@link Route}). */
public final class RouteCompanion {
    /**
     * "name" or "name.arg1.arg2...": the command whose name is the first part (as {@link
     * CommandKind} gives it) with the other parts as its arguments; any other text is no command
     * (null).
     */
    public static Route parse(String text, Defaults eventHandler) {
        // Empty parts are kept, so text of dots alone ("/.") still has a first part, which names no command.
        List<String> parts = Arrays.asList(text.trim().split("\\.", -1));
        for (CommandKind kind : CommandKind.values()) {
            if (kind.name.equals(parts.get(0))) {
                return new Route(kind, parts.subList(1, parts.size()));
            }
        }
        return null;
    }
}
