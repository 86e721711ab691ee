package app.launcher;

/**
 * Starts platform shortcuts through the launcher apps service.
 */
public class ShortcutLauncher implements ActionConstants {
    public final LauncherAppsWrapper launcherApps;

    public ShortcutLauncher(LauncherAppsWrapper launcherApps) {
        this.launcherApps = launcherApps;
    }
}
