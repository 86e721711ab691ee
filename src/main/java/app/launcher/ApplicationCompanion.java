package app.launcher;

/**
 * The companion of dralalio.launcher.core.LauncherApplication (LauncherApplication.Companion);
 * its application-wide values are the application's own static fields.
 */
public final class ApplicationCompanion {
}
