package app.launcher;

/**
 * The type the app's modules bind the drawer's settings presenter under; the invite presenter and
 * the settings dependencies are handed it.
 */
public interface SettingsAction {
}
