package app.launcher;

import dralalio.launcher.savesystem.Database;

import java.util.Set;

/**
 * Re-syncs the stored apps of the given packages (each a PackageEvent: package name and profile
 * serial) with what is installed, so the entry of an app that is gone is removed (the details
 * popup's REMOVE_UNINSTALLED, AppDetailsActionHandler 19); building it is the whole action. For a
 * package that is gone the matching of ActivityIconUpdater.updatePackage comes down to removing
 * each stored activity: its App rows marked not installed (flags 256 and 512, AppItem2.isLoadable)
 * are deleted on the database's query executor (ActivityRepository.removeUninstalled).
 */
public final class AppItemRefresher {
    public AppItemRefresher(Set<PackageEvent> packages, Object scope, Object repository, Object database,
            Object callbacks, int kind) {
        ActivityRepository apps = (ActivityRepository) repository;
        ((Database) database).getQueryExecutor().execute(() -> {
            for (PackageEvent event : packages) {
                apps.removeUninstalled(event.id, event.token);
            }
        });
    }
}
