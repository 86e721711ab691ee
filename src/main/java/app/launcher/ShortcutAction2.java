package app.launcher;

/**
 * The shortcut action as the app's Koin definitions resolve it and hand it on (ServiceFactory3).
 */
public interface ShortcutAction2 {
}
