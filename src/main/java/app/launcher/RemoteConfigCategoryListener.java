/*
 * Watches the remote config value current_category_database_version and tells registered
 * categorization trackers when it changes. It registers itself with the remote config store only
 * while at least one listener is held, and reads the initial version on the first listener add.
 * refresh compares the newly fetched value with the cached version. On a real change, it launches
 * a cache-loading coroutine in each tracker's scope with the new number.
 */
package app.launcher;

import dralalio.launcher.categorization.CategorizationTracker;

import java.util.ArrayList;
import kotlinx.coroutines.BuildersKt;

public final class RemoteConfigCategoryListener implements ListenerHost, ObservableSource, CacheResettable {
    public final CallbackList listenerHolder;

    /**
     * Null until the first listener is added or a refresh sees a valid value; kept after the last
     * listener is removed, so a later add does not reload it.
     */
    public CategoryDatabaseVersion databaseVersion;
    public final RemoteConfigStore remoteConfig;

    public boolean registered;

    public RemoteConfigCategoryListener(RemoteConfigStore remoteConfigRepository) {

        this.listenerHolder = new CallbackList();
        this.remoteConfig = remoteConfigRepository;
    }

    @Override
    public final void onListenerRemoved(Object obj) {
        ConfigChange listener = (ConfigChange) obj;

        this.listenerHolder.remove(listener);
        // Unregisters only when this removal empties the list, so a removal while already
        // unregistered changes nothing.
        if (this.listenerHolder.items.isEmpty() && this.registered) {
            Logger3.logger.debug("Unregistering remote config listener");
            this.remoteConfig.callbacks.remove(this);
            this.registered = false;
        }
    }

    @Override
    public final void onListenerAdded(Object obj) {
        ConfigChange listener = (ConfigChange) obj;

        if (!this.registered) {
            Logger3.logger.debug("Registering remote config listener");
            this.remoteConfig.callbacks.add(this);
            this.registered = true;
        }

        if (this.databaseVersion == null) {
            int number = loadDatabaseVersion();
            this.databaseVersion = new CategoryDatabaseVersion(number);
        }

        this.listenerHolder.add(listener);
    }

    @Override
    public final void refresh() {
        Integer i = this.remoteConfig.getInt("current_category_database_version");
        if (i != null) {

            int integer = i;
            try {

                CategoryDatabaseVersion.Companion.getClass();
                // A negative value is logged and ignored, leaving the cached version and listeners
                // untouched; a missing value does nothing.
                if (integer < 0) {
                    throw new IllegalArgumentException("Version cannot be negative");
                }
            } catch (IllegalArgumentException e) {
                ErrorLogger.log(e, "Failed to parse new version number: " + integer);
                return;
            }
            CategoryDatabaseVersion current = this.databaseVersion;
            // The same value as the cached one means no change, so listeners are not notified
            // again; e.g. cached 4 and fetched 4 returns here.
            if (current != null && integer == current.version) {
                return;
            }

            this.databaseVersion = new CategoryDatabaseVersion(integer);

            CallbackList callbackList = this.listenerHolder;
            ArrayList listeners = callbackList.items;
            if (!listeners.isEmpty()) {
                // Notify from the most recently added listener backwards
                for (int index = listeners.size() - 1; index >= 0; index--) {
                    ConfigChange configChange = (ConfigChange) listeners.get(index);

                    // Every listener must be a CategorizationTracker, or the cast throws
                    // ClassCastException.
                    CategorizationTracker tracker = (CategorizationTracker) configChange;
                    // The null arguments with mask 3 take the launch defaults for context and
                    // start.
                    LaunchDefaults.launch$default(tracker.scope, null, null, new CategoryCacheLoader(tracker, integer, null, 1), 3, null);
                }
            }
        }
    }

    /**
     * Reads the initial version: e.g. 5 returns 5, -1 is logged and gives 0, and an absent key
     * also gives 0.
     */
    public final int loadDatabaseVersion() {
        Integer i = this.remoteConfig.getInt("current_category_database_version");
        if (i != null) {
            int integer = i;
            try {
                CategoryDatabaseVersion.Companion.getClass();
                if (integer >= 0) {
                    return integer;
                }
                throw new IllegalArgumentException("Version cannot be negative");
            } catch (IllegalArgumentException e) {
                ErrorLogger.log(e, "Failed to parse version number: " + integer);
                CategoryDatabaseVersion.Companion.getClass();
                return 0;
            }
        }
        CategoryDatabaseVersion.Companion.getClass();

        return 0;
    }
}
