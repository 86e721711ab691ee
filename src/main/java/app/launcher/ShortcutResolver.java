package app.launcher;

/**
 * The shortcut resolver the launcher's apps wrapper and the shortcut repository are given; they
 * hold it and call no member on it.
 */
public final class ShortcutResolver {
    public ShortcutResolver() {
    }
}
