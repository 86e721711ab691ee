package app.launcher;

/** The companion of AccessDeniedActivity; the screen shares no state through it. */
public final class AccessDeniedCompanion {
}
