package app.launcher;

/**
 * The session holder as the app's Koin definitions resolve it and hand it on (PrefsRepository, ServiceFactory3).
 */
public interface SessionHolder {
}
