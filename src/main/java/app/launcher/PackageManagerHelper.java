package app.launcher;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Package manager lookups shared by the launcher's app presenters.
 */
public final class PackageManagerHelper {
    private PackageManagerHelper() {
    }

    /**
     * The application info of an installed package. With {@code matchUninstalled} the lookup
     * also finds packages kept with data after an uninstall; a package that is not there throws
     * NameNotFoundException.
     */
    public static ApplicationInfo getApplicationInfo(PackageManager pm, String packageName, boolean matchUninstalled)
            throws PackageManager.NameNotFoundException {
        int flags = matchUninstalled ? PackageManager.MATCH_UNINSTALLED_PACKAGES : 0;
        return pm.getApplicationInfo(packageName, flags);
    }
}
