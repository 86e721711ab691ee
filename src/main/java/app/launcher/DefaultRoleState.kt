package app.launcher

import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Whether the launcher holds the default home role, and since when it is in use: the first start
 * is recorded once in the preferences. Once the launcher holds the role, setting it up is
 * complete. A query that finds the role taken or lost tells the role listeners, so they load the
 * apps again.
 */
class DefaultRoleState(
    private val context: Context,
    private val remoteConfig: Any?,
    private val preferences: SharedPreferences,
    layoutConfig: LayoutConfig,
    widgetSettings: Any?,
    activityHost: ActivityHost
) : UserSettings, RoleManagerHelper {
    @JvmField
    val roleListeners = ArrayList<ProfileChangeListener>()

    /** Told when a query finds that the launcher became, or stopped being, the default. */
    @JvmField
    val defaultLauncherListeners = ArrayList<LauncherCallbacks>()

    @Volatile
    private var held: Boolean? = null

    init {
        if (!preferences.contains(FIRST_START_TIME)) {
            preferences.edit().putLong(FIRST_START_TIME, System.currentTimeMillis()).apply()
        }
    }

    /** The user switched analytics off in the settings (an unset choice is no opt-out). */
    override fun isUserOptedOut(): Boolean =
        preferences.contains(ANALYTICS) && !preferences.getBoolean(ANALYTICS, false)

    /** When the launcher was first started, in milliseconds since the epoch. */
    fun getStartTime(): Long = preferences.getLong(FIRST_START_TIME, 0L)

    /** True while the launcher is the default home app, as last queried. */
    val isCompleted: Boolean
        get() = held ?: isRoleHeld().also { held = it }

    /**
     * Whether the launcher holds the home role; refresh asks the system again instead of using
     * the last answer.
     */
    suspend fun queryRole(refresh: Boolean): Boolean {
        val last = held
        if (!refresh && last != null) {
            return last
        }
        val now = withContext(Dispatchers.IO) { isRoleHeld() }
        settle(last, now)
        return now
    }

    /** Asks the system now whether the launcher holds the home role, telling a change as [queryRole] does. */
    fun isDefaultNow(): Boolean = isRoleHeld().also { settle(held, it) }

    private fun settle(last: Boolean?, now: Boolean) {
        held = now
        if (last != null && last != now) {
            for (listener in roleListeners.toList()) {
                listener.refreshAll(true, true)
            }
        }
        // A first reading that finds another app the default tells them too: the home lists the set-as-default card.
        if (last != now && (last != null || !now)) {
            for (listener in defaultLauncherListeners.toList()) {
                listener.onDefaultLauncherChanged(now, now)
            }
        }
    }

    /** When the user was last asked to set the launcher as the default; 0 when never. */
    fun getLastPromptTime(): Long = preferences.getLong(LAST_DEFAULT_PROMPT_TIME, 0L)

    /**
     * Asks the system again whether the launcher is the default home app; [prompted] records
     * that the user is being asked to set it (its time is kept).
     */
    suspend fun refreshIsDefault(prompted: Boolean): Boolean {
        if (prompted) {
            preferences.edit().putLong(LAST_DEFAULT_PROMPT_TIME, System.currentTimeMillis()).apply()
        }
        return queryRole(true)
    }

    /**
     * A newer version is published: the remote config names the latest version code
     * ([LATEST_VERSION_CODE]) and the installed one is older.
     */
    val hasPendingUpdate: Boolean
        get() {
            val latest = (remoteConfig as? RemoteConfigStore)?.getLong(LATEST_VERSION_CODE) ?: return false
            return installedVersionCode() < latest
        }

    /** The installed version is one the remote config lists as having a known problem. */
    fun hasUpdateIssue(): Boolean {
        val withIssues = (remoteConfig as? RemoteConfigStore)?.getStringList(VERSION_CODES_WITH_ISSUE) ?: return false
        return withIssues.any { it.toString() == installedVersionCode().toString() }
    }

    private fun installedVersionCode(): Long =
        DialogSections.versionOf(context.packageManager.getPackageInfo(context.packageName, 0))

    private fun isRoleHeld(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val roleManager = context.getSystemService(RoleManager::class.java)
            if (roleManager != null && roleManager.isRoleAvailable(RoleManager.ROLE_HOME)) {
                return roleManager.isRoleHeld(RoleManager.ROLE_HOME)
            }
        }
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val resolved = context.packageManager.resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY)
        return resolved?.activityInfo?.packageName == context.packageName
    }

    private companion object {
        const val FIRST_START_TIME = "dralalio.launcher.key.FIRST_START_TIME"
        const val ANALYTICS = "dralalio.launcher.key.ANALYTICS"
        const val LAST_DEFAULT_PROMPT_TIME = "dralalio.launcher.key.LAST_SET_DEFAULT_PROMPT_TIME"
        const val LATEST_VERSION_CODE = "latest_version_code"
        const val VERSION_CODES_WITH_ISSUE = "version_codes_with_issue"
    }
}
