package app.launcher;

/** Parses the text after the "/" of a search query into a {@link Route}. */
public final class RouteCompanion {
    /** The "/route" syntax is not in these sources. */
    public static Route parse(String route, Defaults eventHandler) {
        throw new UnsupportedOperationException("The search field's \"/route\" syntax is not in these sources");
    }
}
