package app.launcher;

/**
 * Marker type with no members: resolves shortcuts for the launcher-apps access and the shortcut
 * repository.
 */
public interface ShortcutResolver {
}
