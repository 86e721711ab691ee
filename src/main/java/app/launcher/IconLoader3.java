package app.launcher;

/**
 * The launcher-apps service as the Koin modules hand it on; LauncherAppsWrapper is its
 * implementation and every caller works through that class.
 */
public interface IconLoader3 {
}
