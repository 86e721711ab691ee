package app.launcher;

import dralalio.launcher.savesystem.Database;

import java.util.Set;

/**
 * Re-syncs the stored apps of the given packages (each a PackageEvent: package name and profile
 * serial) with what is installed, so the entry of an app that is gone is removed (the details
 * popup's REMOVE_UNINSTALLED, AppDetailsActionHandler 19); building it is the whole action. For a
 * package that is gone the matching of ActivityIconUpdater.updatePackage comes down to removing
 * each stored activity: its App rows marked not installed (flags 256 and 512, AppItem2.isLoadable)
 * are deleted on the database's query executor (ActivityRepository.removeUninstalled), and their
 * slots leave the model.
 */
public final class AppItemRefresher {
    public AppItemRefresher(Set<PackageEvent> packages, Object scope, Object repository, Object database,
            Object callbacks, int kind) {
        ActivityRepository apps = (ActivityRepository) repository;
        LauncherModel model = (LauncherModel) org.koin.java.KoinJavaComponent.get(MarkerInterface2.class);
        ((Database) database).getQueryExecutor().execute(() -> {
            for (PackageEvent event : packages) {
                apps.removeUninstalled(event.id, event.token);
            }
            // Their slots go too, and the model's listeners (the store's feeds, the home list) are told.
            ResultCollector changes = new ResultCollector(model);
            synchronized (model.lock) {
                for (AppItem2 app : model.slots) {
                    if (app != null && !app.isLoadable() && packages.contains(new PackageEvent(app.itemInfo.packageName, app.profileId))) {
                        changes.removed.add(app);
                        model.clearSlot(app.itemKey.id);
                    }
                }
            }
            changes.commit();
        });
    }
}
