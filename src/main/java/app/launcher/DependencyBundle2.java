/*
 * Immutable bundle of a coroutine scope, a database and four other dependencies, each stored as
 * passed in.
 */
package app.launcher;

import dralalio.launcher.savesystem.Database;
import kotlinx.coroutines.CoroutineScope;

public final class DependencyBundle2 {

    public final CoroutineScope scope;
    public final MarkerInterface2 context;
    public final Database database;
    public final Marker6 repository;
    public final DispatcherProvider dispatcher;
    public final CacheRefresher executor;

    /**
     * No argument is checked, so a null reaches whoever reads that field.
     */
    public DependencyBundle2(CoroutineScope scope, MarkerInterface2 context, Database database, Marker6 repository, DispatcherProvider dispatcher, CacheRefresher executor) {
        this.scope = scope;
        this.context = context;
        this.database = database;
        this.repository = repository;
        this.dispatcher = dispatcher;
        this.executor = executor;
    }
}
