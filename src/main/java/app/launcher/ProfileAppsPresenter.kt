package app.launcher

import androidx.lifecycle.Lifecycle.Event as LifecycleEvent
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.UserHandle
import android.widget.Toast
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reacts to package, profile and default-role events for launcher apps and tracks items waiting on
 * package changes.
 */
class ProfileAppsPresenter(
    private val scope: CoroutineScope,
    private val context: Context,
    private val profileCache: ActivityRepository,
    private val repository: LauncherModel,
    @JvmField val callbacks: LauncherAppsWrapper,
    private val profileInfo: ProfileInfo,
    packageEvents: PackageEventsSource,
    roleState: DefaultRoleState
) : LifecycleListener(), ProfileChangeListener, ProfileActionListener {

    /**
     * Items added through addItem stay here; entries are matched by component in
     * onPackagesUpdated.
     */
    private val pendingItems = ArrayList<PendingItem>()

    init {
        repository.scheduler.add(this)
        packageEvents.observers.add(this)
        roleState.roleListeners.add(this)
        // An app installed, removed, updated, switched on or off while the launcher runs: the apps are synced again.
        callbacks.launcherApps.registerCallback(object : LauncherApps.Callback() {
            override fun onPackageAdded(packageName: String, user: UserHandle) = onPackageEvent(packageName)
            override fun onPackageRemoved(packageName: String, user: UserHandle) = onPackageEvent(packageName)
            override fun onPackageChanged(packageName: String, user: UserHandle) = onPackageEvent(packageName)
            // Apps on storage mounted or unmounted (an SD card): the picked icon pack may be among them.
            override fun onPackagesAvailable(packageNames: Array<String>, user: UserHandle, replacing: Boolean) = onPackageEvent(*packageNames)
            override fun onPackagesUnavailable(packageNames: Array<String>, user: UserHandle, replacing: Boolean) = onPackageEvent(*packageNames)
        }, Handler(Looper.getMainLooper()))
    }

    override fun onStart(event: LifecycleEvent?) = Unit

    /**
     * The apps are synced again; the picked icon pack's app (also one with no launcher activity, which
     * no sync lists, so the home screen's check of the synced apps misses it), or a pack loaded before
     * (picked earlier, or a custom icon's), has its icons read again.
     */
    private fun onPackageEvent(vararg packageNames: String) {
        val packs = org.koin.java.KoinJavaComponent.get<IconPackManager>(IconPackManager::class.java)
        if (packageNames.any { it == packs.getSelectedIconPackPackage() || packs.repository.holds(it) }) packs.reloadIconPacks()
        refreshAll(false, false)
    }

    override fun refreshAll(force: Boolean, silent: Boolean) {
        callbacks.scope.launch {
            reloadBlock()
        }
    }

    /**
     * Returns a slot from the repository when one exists, otherwise an item built from the
     * package's application info, or null if the package is not installed.
     */
    fun findAppInfo(target: AppTarget): AppItem? {
        val primary = repository.findSlotsFor(target, true).firstOrNull()
        if (primary != null) {
            return primary
        }
        val pm = context.packageManager
        val appInfo = try {
            PackageManagerHelper.getApplicationInfo(pm, target.packageName, true)
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        }
        val opaque = ProfileAppItem(appInfo, pm, target.user, profileInfo.resolver, profileInfo.flags)
        // The repository is queried again after the package lookup, and a slot whose label matches
        // the built item is preferred over the built item.
        return repository.findSlotsFor(target, true)
            .firstOrNull { it.label == opaque.label }
            ?: opaque
    }

    override fun onPackagesUpdated(
        updated: Set<AppItem>,
        removed: Set<AppItem>,
        added: Set<AppItem>
    ) {
        // Only items updated and not removed are considered here, and only for user 0; non-removal
        // pending items with the same component get refreshed.
        for (appItem in updated - removed) {
            if (appItem.itemKey.userId == 0) {
                for (pendingItem in pendingItems) {
                    if (appItem.itemInfo.packageName == pendingItem.packageName) {
                        if (!pendingItem.isRemoval) {
                            scope.launch {
                                updateItem(pendingItem)
                            }
                        }
                    }
                }
            }
        }
        // A newly added package for user 0 completes pending removals with the same component.
        for (appItem2 in added) {
            if (appItem2.itemKey.userId != 0) continue
            for (pendingItem in pendingItems) {
                if (appItem2.itemInfo.packageName == pendingItem.packageName) {
                    if (pendingItem.isRemoval) {
                        scope.launch {
                            removeItem(pendingItem)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false if the app cannot be found or no activity handles the launch intent.
     */
    suspend fun launchApp(target: AppTarget): Boolean {
        // The lookup runs on the IO dispatcher so package queries stay off the caller's thread.
        val info = withContext(Dispatchers.IO) {
            lookupApp(target)
        } ?: return false
        try {
            val intent = Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(info.component.componentName)
                .setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_NEW_TASK)
            // Source bounds are cleared, so the launched activity gets no launch rectangle.
            intent.setSourceBounds(null)
            if (target.user != android.os.Process.myUserHandle()) {
                callbacks.launcherApps.startMainActivity(info.component.componentName, target.user, null, null)
                return true
            }
            context.startActivity(intent)
            return true
        } catch (e: ActivityNotFoundException) {
            return false
        }
    }

    fun showAppDetails(
        target: AppTarget,
        details: String?,
        rect: Rect?,
        bundle: Bundle?
    ) {
        // Toasts use the context captured here, the presenter's own context.
        val context = this.context
        try {
            callbacks.launcherApps.startAppDetailsActivity(
                ComponentName(target.packageName, details ?: ""),
                target.user,
                rect,
                bundle
            )
        } catch (notFound: ActivityNotFoundException) {
            Toast.makeText(context, R.string.error_app_not_available, Toast.LENGTH_SHORT).show()
        } catch (other: Exception) {
            Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Any profile add or remove, pause or unpause triggers a full reload; other actions are ignored.
     */
    override fun onProfileAction(intent: Intent, action: String) {
        when (action) {
            Intent.ACTION_PROFILE_REMOVED,
            Intent.ACTION_PROFILE_ADDED,
            Intent.ACTION_MANAGED_PROFILE_ADDED,
            // A profile paused or unpaused: the sync marks its apps paused (0x400) or not again.
            Intent.ACTION_MANAGED_PROFILE_AVAILABLE,
            Intent.ACTION_MANAGED_PROFILE_UNAVAILABLE,
            Intent.ACTION_PROFILE_AVAILABLE,
            Intent.ACTION_PROFILE_UNAVAILABLE,
            Intent.ACTION_MANAGED_PROFILE_REMOVED -> {
                callbacks.scope.launch { reloadBlock() }
            }
        }
    }

    suspend fun handlePackageRemoved(packageName: String): Any? {
        return withContext(Dispatchers.IO) {
            removePackage(packageName)
        }
    }

    /**
     * The item is recorded before processing starts so package events arriving meanwhile can match
     * it.
     */
    fun addItem(pendingItem: PendingItem) {
        pendingItems.add(pendingItem)
        scope.launch {
            processItem(pendingItem)
        }
    }

    /**
     * Syncs the installed apps of every profile again, as the start does, and checks every watched
     * package again, as after a profile was added or removed.
     */
    private suspend fun reloadBlock() {
        StartupCompanion.launchAppsSync(callbacks)
        for (pendingItem in ArrayList(pendingItems)) {
            processItem(pendingItem)
        }
    }

    private suspend fun processItem(pendingItem: PendingItem) {
        updateItem(pendingItem)
    }

    /**
     * Looks the watched package up off the main thread and records whether it is installed.
     */
    private suspend fun updateItem(pendingItem: PendingItem) {
        val installed = withContext(Dispatchers.IO) { isPackageInstalled(pendingItem.packageName) }
        withContext(Dispatchers.Main) { pendingItem.setInstalled(installed) }
    }

    /**
     * A removal watcher is done once its package is back: it is marked installed and dropped.
     */
    private suspend fun removeItem(pendingItem: PendingItem) {
        pendingItems.remove(pendingItem)
        withContext(Dispatchers.Main) { pendingItem.setInstalled(true) }
    }

    private fun lookupApp(target: AppTarget): AppItem2? = repository.findSlotsFor(target, true).firstOrNull()

    /**
     * Watchers of the removed package no longer see it installed.
     */
    private suspend fun removePackage(packageName: String) {
        withContext(Dispatchers.Main) {
            val watchers = pendingItems.filter { it.packageName == packageName }
            for (pendingItem in watchers) pendingItem.setInstalled(false)
        }
    }

    fun isPackageInstalled(packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * The app item of a package in a profile, whose label names it; null when not installed.
     */
    fun getAppName(packageName: String, user: android.os.UserHandle): AppItem? =
        findAppInfo(AppTarget(packageName, user))
}
