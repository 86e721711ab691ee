package app.launcher;

/**
 * The scope shortcut actions run in.
 */
public interface ShortcutScope {
}
