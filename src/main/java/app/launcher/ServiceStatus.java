package app.launcher;

/**
 * Whether the accessibility service behind a setting (the lock screen action's) is enabled; the
 * dialog about the disabled service words its button after it (SettingsDialogAction case 3).
 */
public interface ServiceStatus {
    boolean isServiceEnabled();
}
