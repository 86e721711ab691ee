package app.launcher;

import java.util.Set;

/**
 * Told when the launcher's apps change: which items were updated, removed and added.
 */
public interface ProfileChangeListener {
    void onPackagesUpdated(Set<AppItem> updated, Set<AppItem> removed, Set<AppItem> added);

    /**
     * Asks for all apps to be loaded again; silent skips the user-visible refresh.
     */
    void refreshAll(boolean force, boolean silent);
}
