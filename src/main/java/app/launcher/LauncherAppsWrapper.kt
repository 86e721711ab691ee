package app.launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import android.graphics.Rect
import android.os.Bundle
import android.os.Process
import android.os.UserHandle
import android.os.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

/**
 * The launcher's access to the platform's LauncherApps: the launchable activities and shortcuts
 * of every profile, and starting them. Installed apps come from here (under Robolectric, the
 * packages a test installs through the package manager's shadow).
 */
class LauncherAppsWrapper(
    private val context: Context,
    @JvmField val scope: CoroutineScope,
    @JvmField val userProfiles: Marker6,
    private val shortcutStore: ShortcutStore?,
    private val config: ConfigWrapper?,
    private val shortcutResolver: ShortcutResolver?
) : IconLoader3 {

    @JvmField
    val launcherApps: LauncherApps = requireNotNull(context.getSystemService(LauncherApps::class.java))

    private val userManager: UserManager? = context.getSystemService(UserManager::class.java)

    /**
     * Held by an apps sync (AppRepository.sync): two at once (Android 14 and later tell a work profile
     * added by two broadcasts, each starting one) would read the same rows and insert the profile's
     * new apps under the same ids.
     */
    @JvmField
    val syncLock = Mutex()

    /**
     * Whether the platform is ready to answer: a profile that is still locked lists no apps or
     * shortcuts, so an empty answer then says nothing.
     */
    fun isReady(): Boolean = userManager?.isUserUnlocked ?: true

    fun hasShortcutPermission(): Boolean = try {
        launcherApps.hasShortcutHostPermission()
    } catch (e: IllegalStateException) {
        // Thrown while the user is locked.
        false
    } catch (e: SecurityException) {
        false
    }

    private fun profiles(): List<UserHandle> =
        (userProfiles as? UserProfileManager)?.getUserHandles() ?: listOf(Process.myUserHandle())

    /**
     * The launchable activities of every profile.
     */
    fun getActivityList(): List<LauncherActivityInfo> = profiles().flatMap { user ->
        getActivityList(launcherApps, null, user)
    }

    fun getActivityList(apps: LauncherApps, packageName: String?, user: UserHandle): List<LauncherActivityInfo> =
        apps.getActivityList(packageName, user) ?: emptyList()

    fun getActivityInfo(component: ComponentInfo): LauncherActivityInfo? =
        launcherApps.resolveActivity(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(component.componentName),
            component.user
        )

    /**
     * The shortcuts of a package (all packages when null) in one profile, matching the given ids
     * when there are any. [flags] are the LauncherApps.ShortcutQuery match flags. Without the
     * shortcut host permission the list is empty.
     */
    fun queryShortcuts(
        apps: LauncherApps,
        packageName: String?,
        user: UserHandle,
        ids: List<String>?,
        flags: Int
    ): List<ShortcutInfo> {
        if (!hasShortcutPermission()) return emptyList()
        val query = LauncherApps.ShortcutQuery().setQueryFlags(flags)
        if (packageName != null) {
            query.setPackage(packageName)
            if (ids != null) query.setShortcutIds(ids)
        }
        return try {
            apps.getShortcuts(query, user) ?: emptyList()
        } catch (e: SecurityException) {
            emptyList()
        } catch (e: IllegalStateException) {
            emptyList()
        }
    }

    /**
     * Starts the shortcut; one the platform can't start (gone with its app, disabled, the user
     * locked) is handed on as the NougatShortcutOpException that CheckItem.onLaunch reports.
     */
    fun startShortcut(packageName: String, id: String, sourceBounds: Rect?, options: Bundle?, user: UserHandle) {
        try {
            launcherApps.startShortcut(packageName, id, sourceBounds, options, user)
        } catch (e: android.content.ActivityNotFoundException) {
            throw dralalio.launcher.shortcut.NougatShortcutOpException(1, e)
        } catch (e: IllegalStateException) {
            throw dralalio.launcher.shortcut.NougatShortcutOpException(1, e)
        } catch (e: SecurityException) {
            // Refused while another app is the default home (no shortcut host permission).
            throw dralalio.launcher.shortcut.NougatShortcutOpException(1, e)
        }
    }

    fun startMainActivity(component: ComponentName, user: UserHandle, sourceBounds: Rect?, options: Bundle?) {
        launcherApps.startMainActivity(component, user, sourceBounds, options)
    }

    /**
     * Opens the package's launcher activity in the current profile; false when it has none.
     */
    fun openPackage(packageName: String): Boolean {
        val activity = getActivityList(launcherApps, packageName, Process.myUserHandle()).firstOrNull()
            ?: return false
        startMainActivity(activity.componentName, activity.user, null, null)
        return true
    }

    /**
     * Opens the system's private space settings (Android 15; AssistActionItem's type 33 asks only
     * while private space is supported), with the given activity options; nothing when the
     * platform offers no such screen.
     */
    fun refresh(options: Bundle?) {
        val sender = launcherApps.privateSpaceSettingsIntent ?: return
        context.startIntentSender(sender, null, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_NEW_TASK, 0, options)
    }

    companion object {
        /**
         * Dynamic, manifest and pinned shortcuts: every shortcut a launcher shows.
         */
        const val DEFAULT_QUERY_FLAGS = LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC or
            LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST or LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED

        /**
         * [defaults] is the mask of the arguments the caller left at their defaults; the query
         * flags then match every shortcut a launcher shows.
         */
        @JvmStatic
        fun queryShortcuts(
            wrapper: LauncherAppsWrapper,
            apps: LauncherApps,
            packageName: String?,
            user: UserHandle,
            ids: List<String>?,
            defaults: Int
        ): ArrayList<ShortcutInfo> = ArrayList(
            wrapper.queryShortcuts(apps, packageName, user, ids, DEFAULT_QUERY_FLAGS)
        )

        @JvmStatic
        fun getActivityList(
            wrapper: LauncherAppsWrapper,
            apps: LauncherApps,
            packageName: String?,
            user: UserHandle,
            ids: List<String>?,
            flags: Int
        ): List<LauncherActivityInfo> = wrapper.getActivityList(apps, packageName, user)
    }
}
