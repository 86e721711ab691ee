package shared

import android.content.pm.LauncherActivityInfo
import app.launcher.AppTarget
import app.launcher.ClassSourceRecord

/**
 * Where restored widgets are stored, and the apps they belong to are looked up.
 */
interface PackageResolver {
    /**
     * Runs [block] in a transaction of the widget store and stores the widget it returns.
     * [kind] names the change for the store's change listeners.
     */
    suspend fun runTransaction(kind: Int, block: () -> ClassSourceRecord): ClassSourceRecord

    /**
     * The launchable activities of the app in its profile, as LauncherApps lists them (which lists
     * none that is turned off, whatever [includeDisabled] asks). Empty when the app is not installed.
     */
    fun findActivities(app: AppTarget, includeDisabled: Boolean): List<LauncherActivityInfo>
}
