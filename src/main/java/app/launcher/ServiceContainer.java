/*
 * Bundles the settings, scheduler, database and logger references, fixed at construction, so they
 * can be passed around as one object.
 */
package app.launcher;

import dralalio.launcher.savesystem.Database;

public final class ServiceContainer {
    public final AppScope settings;
    public final MarkerInterface2 scheduler;
    public final Database database;
    public final AppLogger logger;

    public ServiceContainer(AppScope settings, MarkerInterface2 scheduler, Database database, AppLogger logger) {
        this.settings = settings;
        this.scheduler = scheduler;
        this.database = database;
        this.logger = logger;
    }
}
