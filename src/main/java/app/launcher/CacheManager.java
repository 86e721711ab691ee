package app.launcher;

import dralalio.launcher.savesystem.Database;

/**
 * Built only by the app's Koin definitions (ComponentFactory2 case 27): keeps the dependencies they
 * resolve for it.
 */
public final class CacheManager {
    public final CacheRefresher cacheRefresher;
    public final Database database;
    public final MarkerInterface2 markerInterface2;
    public final Marker6 marker6;
    public final IconLoader3 iconLoader3;

    public CacheManager(CacheRefresher cacheRefresher, Database database, MarkerInterface2 markerInterface2, Marker6 marker6, IconLoader3 iconLoader3) {
        this.cacheRefresher = cacheRefresher;
        this.database = database;
        this.markerInterface2 = markerInterface2;
        this.marker6 = marker6;
        this.iconLoader3 = iconLoader3;
    }
}
