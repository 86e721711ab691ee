package app.launcher;

/**
 * The companion of LauncherModel.
 */
public final class LauncherModelCompanion {
}
