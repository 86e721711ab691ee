package app.launcher;

/**
 * Hosts the app widgets shown on the home screen.
 */
public interface WidgetHost {
}
