package app.launcher;

/**
 * The clock provider as the app's Koin definitions resolve it and hand it on (LauncherViewModel, ServiceFactory3).
 */
public interface ClockProvider {
}
