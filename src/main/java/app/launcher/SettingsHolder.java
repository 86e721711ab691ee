package app.launcher;

/**
 * Holds the current settings of one area.
 */
public interface SettingsHolder {
}
