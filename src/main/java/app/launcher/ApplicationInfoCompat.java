package app.launcher;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Package lookups that give null for a package that is not installed.
 */
public final class ApplicationInfoCompat {
    private ApplicationInfoCompat() {
    }

    public static PackageInfo getPackageInfo(PackageManager packageManager, String packageName) {
        try {
            return packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
