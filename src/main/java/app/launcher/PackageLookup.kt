package app.launcher

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageItemInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo

/**
 * Package-manager look-ups of the launcher. The trailing int of the query helpers is the mask of
 * arguments the caller left at their default (no extra flags).
 */
object PackageLookup {
    /** The activity the intent would open, or null; [defaultOnly] limits it to default activities. */
    @JvmStatic
    fun resolveActivity(packageManager: PackageManager, intent: Intent, defaultOnly: Boolean): ResolveInfo? =
        packageManager.resolveActivity(intent, if (defaultOnly) PackageManager.MATCH_DEFAULT_ONLY else 0)

    /** The installed package's info, or null when it is not installed. */
    @JvmStatic
    fun getPackageInfo(packageManager: PackageManager, packageName: String): PackageInfo? =
        try {
            packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

    /** The package's application info; throws NameNotFoundException when it is not installed. */
    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageState(packageManager: PackageManager, packageName: String, includeUninstalled: Boolean): ApplicationInfo =
        packageManager.getApplicationInfo(packageName, if (includeUninstalled) PackageManager.MATCH_UNINSTALLED_PACKAGES else 0)

    /** Like [getPackageState]; [setFlags] also finds packages kept after an uninstall. */
    @JvmStatic
    fun find(packageManager: PackageManager, entityPackageName: String, setFlags: Boolean): PackageItemInfo =
        getPackageState(packageManager, entityPackageName, setFlags)

    @JvmStatic
    fun queryIntentActivities(packageManager: PackageManager, intent: Intent, defaults: Int): List<ResolveInfo> =
        packageManager.queryIntentActivities(intent, 0)

    @JvmStatic
    fun queryIntents(packageManager: PackageManager, intent: Intent, defaults: Int): List<ResolveInfo> =
        queryIntentActivities(packageManager, intent, defaults)

    @JvmStatic
    fun query(packageManager: PackageManager, intent: Intent, defaults: Int): List<ResolveInfo> =
        queryIntentActivities(packageManager, intent, defaults)

    @JvmStatic
    fun queryServices(packageManager: PackageManager, intent: Intent): List<ResolveInfo> =
        packageManager.queryIntentServices(intent, 0)
}
