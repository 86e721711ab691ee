/*
 * Holder that bundles a save database, save scope, cache refresher, icon loader, storage marker
 * and listener, each fixed once in the constructor.
 */
package app.launcher;

import dralalio.launcher.savesystem.Database;

public final class SaveContext {
    public final CacheRefresher refresher;
    public final MarkerInterface2 listener;
    public final Marker6 storage;
    public final IconLoader3 profile;
    public final SaveScope saveSlot;
    public final Database database;

    /**
     * Arguments are stored as given, without null checks.
     */
    public SaveContext(final Database db, final SaveScope scope, final CacheRefresher refresher, final IconLoader3 profile, final Marker6 storage, final MarkerInterface2 listener) {
        this.database = db;
        this.saveSlot = scope;
        this.refresher = refresher;
        this.profile = profile;
        this.storage = storage;
        this.listener = listener;
    }

}
