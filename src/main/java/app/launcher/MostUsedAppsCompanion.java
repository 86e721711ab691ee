package app.launcher;

/**
 * Companion of MostUsedAppsLoader.
 */
public final class MostUsedAppsCompanion {
}
