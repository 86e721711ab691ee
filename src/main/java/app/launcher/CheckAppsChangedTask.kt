/*
 * Compares the stored app records with the activities the system reports now, and sorts each
 * record into sets to upsert, remove, disable or hide. Every live activity, keyed by component and
 * user serial, first goes into the upsert set. The database rows are then walked: a row with no
 * live activity is sorted by its flag bits and age, and a row that still matches leaves the upsert
 * set unless AppRepository.needsUpsert asks to keep it. A background check, run at the same time,
 * is awaited only for missing rows flagged 0x2.
 */
package app.launcher

import android.content.ComponentName
import android.content.pm.LauncherActivityInfo
import androidx.room.util.performBlocking

import java.util.HashMap
import java.util.HashSet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.CheckAppsChangedTask(repository: AppRepository): AppsChangedResult {
    val userProfiles: Marker6 = repository.userProfiles
    // Set to false when a missing 0x2-flagged row is skipped because the background check returned
    // false; it is returned as the result's last field.
    var z = true
    val packageManager = repository.context.packageManager

    // Started early so that the database read and the activity scan run while it works.
    val state = async {
        repository.canRemoveMissingApps()
    }

    val sharedPreferences = repository.preferences
    val savedTimeKey = "dralalio.launcher.key.LAST_UPDATED_DB_TIME"
    // Defaults to 0 when no time has been saved, and is passed on to needsUpsert.
    val lastUpdate = sharedPreferences.getLong(savedTimeKey, 0L)

    val appInfos = performBlocking(repository.databaseHolder.database, true, false) { connection ->
        AppInfoQueries.selectAll(connection)
    } as Array<ActivityInfoRecord>

    val activityList = (repository.appsSource as LauncherAppsWrapper).getActivityList()
    val activityInfoMap = HashMap<ComponentUserKey, LauncherActivityInfo>(activityList.size)
    val appDatabase = (userProfiles as UserProfileManager).newQuietModeChecker()

    val appIdsToUpsert = HashSet<ComponentUserKey>()
    val appIdsToRemove = HashSet<ComponentUserKey>()
    val appIdsToDisable = HashSet<ComponentUserKey>()
    val appIdsToHide = HashSet<ComponentUserKey>()

    val now = System.currentTimeMillis()
    val fewDays = 1_000L * 60 * 60 * 72 // 3 days in millis.
    val twoWeeks = 1_000L * 60 * 60 * 24 * 14 // 14 days in millis.

    activityList.forEach { activityInfo ->
        val componentName = activityInfo.componentName
        val user = activityInfo.user
        val serial = user.let { (userProfiles as UserProfileManager).getSerialNumber(user) }

        val componentUserKey = ComponentUserKey(componentName, serial)
        // Activities that have no stored row are never removed below, so they stay as upserts.
        appIdsToUpsert.add(componentUserKey)
        activityInfoMap[componentUserKey] = activityInfo
    }

    appInfos.forEach { appInfo ->
        val componentName2 = ComponentName(appInfo.packageName, appInfo.className)
        val withSlot = ComponentUserKey(componentName2, appInfo.userSerial)
        val activityInfo = activityInfoMap[withSlot]
        if (null == activityInfo) {
            // Entries flagged 0x2 are only classified once the background check allows it.
            if (appInfo.flags.and(2) == 2 && !state.await()) {
                z = false
                return@forEach
            }
            when {
                appInfo.flags.and(0x100) == 0x100 -> {
                    if (now - fewDays > appInfo.addTime)
                        appIdsToHide.add(withSlot)
                }

                appInfo.flags.and(0x200) == 0x200 -> {
                    if (now - twoWeeks > appInfo.addTime)
                        appIdsToRemove.add(withSlot)
                }

                else -> {
                    // Missing rows with neither bit are disabled at once, whatever their age.
                    appIdsToDisable.add(withSlot)
                }
            }
        } else {
            val packageInfo = PackageLookup.getPackageInfo(packageManager, appInfo.packageName)
            // When no package info is found, the row stays in the upsert set.
            packageInfo?.let {
                val user = activityInfo.user
                val updateIfExists = false
                val update = AppRepository.needsUpsert(activityInfo, appInfo, it, user, appDatabase, lastUpdate, updateIfExists)
                if (!update) {
                    appIdsToUpsert.remove(withSlot)
                }
            }
        }
    }
    // Stops the background check if it was never awaited.
    state.cancel(null)

    Logger3.logger.debug("CheckAppsChangedTask: upsert=$appIdsToUpsert disable=$appIdsToDisable hide=$appIdsToHide remove=$appIdsToRemove")
    return AppsChangedResult(appIdsToUpsert, appIdsToRemove, appIdsToDisable, appIdsToHide, z)
}
