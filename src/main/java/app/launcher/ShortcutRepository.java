package app.launcher;

import dralalio.launcher.savesystem.Database;
import kotlinx.coroutines.CoroutineScope;

/**
 * The launcher's shortcuts as its caches reach them (Koin singleton, ComponentFactory2): the
 * launcher-apps service they come from, the database they are kept in, the scope their work runs
 * in and the resolver of their targets.
 */
public final class ShortcutRepository {
    public final IconLoader3 launcherApps;
    public final Database database;
    public final CoroutineScope scope;
    public final ShortcutResolver resolver;

    public ShortcutRepository(IconLoader3 launcherApps, Database database, CoroutineScope scope, ShortcutResolver resolver) {
        this.launcherApps = launcherApps;
        this.database = database;
        this.scope = scope;
        this.resolver = resolver;
    }

    /**
     * Whether the launcher may read and pin other apps' shortcuts: it holds the shortcut host
     * permission (LauncherApps.hasShortcutHostPermission) while it is the default home app.
     */
    public final Object isSupported(Object continuation) {
        return ((LauncherAppsWrapper) launcherApps).hasShortcutPermission();
    }

    /**
     * Pins the item's shortcut and adds it to the app list (addToAppList, giving the shortcut to
     * show) or takes it out of the app list (LauncherBackgroundTask 3, options 9 and 30).
     */
    public final Object createShortcut(Object item, boolean addToAppList, Object continuation) {
        throw new UnsupportedOperationException("pinning a shortcut into / out of the app list is not in these sources");
    }

    /** Refreshes a shortcut that was tapped while disabled (LauncherBackgroundTask 28, CheckItem.onLaunch). */
    public final Object refresh(Object shortcut, Object continuation) {
        throw new UnsupportedOperationException("refreshing a disabled shortcut is not in these sources");
    }
}
