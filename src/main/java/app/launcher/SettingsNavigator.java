package app.launcher;

/**
 * Opens the launcher's settings screens.
 */
public interface SettingsNavigator {
}
