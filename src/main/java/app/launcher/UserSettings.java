package app.launcher;

/**
 * The user's own settings as the app reads them.
 */
public interface UserSettings {
    /** The user has opted out of analytics and crash reports. */
    boolean isUserOptedOut();
}
