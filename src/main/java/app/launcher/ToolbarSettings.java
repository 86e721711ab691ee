package app.launcher;

/**
 * The toolbar settings as the app's Koin definitions resolve it and hand it on (ServiceFactory3).
 */
public interface ToolbarSettings {
}
