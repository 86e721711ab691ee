package app.launcher;

/**
 * Marker type with no members: the app configuration a ConfigWrapper or ConfigHolder holds.
 */
public interface AppConfig {
}
