package app.launcher;

/**
 * Receives the value a shortcut handler reports (ShareShortcutHandler), qualified or raw.
 */
public interface ShortcutCallback {
    void onShortcut(String value);
}
