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
}
