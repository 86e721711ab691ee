package app.launcher;

import java.util.Set;

/**
 * Re-syncs the stored apps of the given packages (each a PackageEvent: package name and profile
 * serial) with what is installed, so the entry of an app that is gone is removed (the details
 * popup's REMOVE_UNINSTALLED, AppDetailsActionHandler 19); building it is the whole action. The
 * matching of one package is ActivityIconUpdater.updatePackage, but what it is built with
 * (LauncherContext, ClxListener, the profile serial, the ResultCollector) stands nowhere, so this
 * throws naming itself.
 */
public final class AppItemRefresher {
    public AppItemRefresher(Set<PackageEvent> packages, Object scope, Object repository, Object database,
            Object callbacks, int kind) {
        throw new UnsupportedOperationException("AppItemRefresher " + kind + " (re-sync of a removed app's package) is not in these sources");
    }
}
