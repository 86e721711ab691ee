package app.launcher;

/**
 * The role under which the launcher's shortcut store is bound for those that read shortcuts.
 */
public interface ShortcutSource {
}
