package app.launcher;

/** The companion of AtAGlanceStylesActivity; the screen shares no state through it. */
public final class AtAGlanceStylesCompanion {
}
