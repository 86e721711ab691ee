package app.launcher

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.LauncherActivityInfo
import android.content.pm.PackageInfo
import android.os.UserHandle
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The installed apps as the launcher stores them (the App table of the launcher model's database)
 * and holds them (the model's app slots), kept in step with LauncherApps' activity list: [sync]
 * runs CheckAppsChangedTask and applies its result.
 */
class AppRepository(
    @JvmField val context: Context,
    /** Where the installed apps come from. */
    @JvmField val appsSource: LauncherAppsWrapper,
    /** The launcher model: its database holds the App table, its slots the apps shown. */
    @JvmField val databaseHolder: LauncherModel
) {
    val userProfiles: Marker6 get() = appsSource.userProfiles

    val preferences: SharedPreferences get() = databaseHolder.preferences

    /**
     * Whether a stored app whose activity is missing is really gone: a locked profile lists no
     * apps, so its missing apps say nothing until it is unlocked.
     */
    fun canRemoveMissingApps(): Boolean = appsSource.isReady()

    /** Runs on the IO dispatcher: the start launches it from the main thread, where Room refuses. One sync at a time (LauncherAppsWrapper.syncLock). */
    suspend fun sync(): AppsChangedResult = withContext(Dispatchers.IO) {
        appsSource.syncLock.withLock {
            val result = CheckAppsChangedTask(this@AppRepository)
            apply(result)
            result
        }
    }

    /**
     * Writes the result into the App table and the model: upserted apps are stored from their
     * activity (a stored row keeps its id, usage and custom icon, its categories are read again from
     * its package; its not-installed bits 0x100 and 0x200 are cleared, its paused bit 0x400 follows its profile), disabled ones get 0x100, hidden ones 0x200 in its place
     * (either leaves the home list, AppItem2.isLoadable), removed ones are deleted; the model's
     * listeners are then told (ResultCollector.commit), so the home screen shows the apps again.
     */
    fun apply(result: AppsChangedResult) {
        val model = databaseHolder
        val profiles = userProfiles as UserProfileManager
        val rows = performBlocking(model.database, true, false) { AppInfoQueries.selectAll(it) }
            .associateBy { ComponentUserKey(ComponentName(it.packageName, it.className), it.user) }
        val activities = appsSource.getActivityList()
            .associateBy { ComponentUserKey(it.componentName, profiles.getSerialNumber(it.user)) }
        val now = System.currentTimeMillis()
        // Past the ids launched too (the Oc rows MostUsedAppsLoader ranks by), listed in or owning a pop-up (its Feed
        // rows) and given a custom icon (its CustomIcon rows): a removed app's id stays taken while they are
        // kept, so a new app does not take them over.
        val launched = performBlocking(model.database, true, false) { connection ->
            connection.prepare("SELECT MAX(item_id) FROM (SELECT item_id FROM Oc WHERE item_type = ?1 UNION ALL SELECT item_id FROM Feed " +
                "WHERE item_type = ?1 UNION ALL SELECT id FROM Feed WHERE type = ?2 AND id >> 24 = ?1 " +
                "UNION ALL SELECT item_id FROM CustomIcon WHERE item_type = ?1)").use { it.bindLong(1, 0L); it.bindLong(2, 1L); it.step(); it.getLong(0).toInt() }
        }
        var nextId = maxOf(rows.values.maxOfOrNull { it.id } ?: 0, launched) + 1
        // A new one each sync: its flag map (the apps each intent finds) is read once, so a kept one misses the apps installed since.
        val appFlags = AppInfoResolver(context)
        // A paused profile's apps (quiet mode: work apps paused, the private space locked) carry bit 0x400, so they show greyed (AppItem2.isEnabled).
        val quiet = profiles.newQuietModeChecker()
        val written = ArrayList<ActivityInfoRecord>()
        for (key in result.upsert) {
            val activity = activities[key] ?: continue
            val old = rows[key]
            val info = PackageLookup.getPackageInfo(context.packageManager, key.componentName.packageName)
            val row = ActivityInfoRecord(
                old?.id ?: nextId++, key.componentName.packageName, key.componentName.className, key.userSerial,
                ((old?.flags ?: 0) and 0x700.inv()) or (if (quiet.isQuietMode(activity.user)) 0x400 else 0), info?.let { DialogSections.versionOf(it) } ?: 0L, info?.firstInstallTime ?: now,
                old?.addedToDbDate ?: now, now, old?.usage ?: 0,
                // Its kinds found from its intents and category (the mask the popup's music option reads); an app
                // of another profile only (the package unknown to this user's package manager) by its activity's application.
                (info?.applicationInfo ?: activity.applicationInfo)?.let { appFlags.getAppFlags(it) } ?: old?.categories ?: 0L, old?.customIconId,
                old?.icon ?: ByteArray(0)
            )
            val label = old?.label ?: activity.label.toString()
            row.label = label
            row.normalizedLabel = WordBreakMarker.plain(label.lowercase())
            row.sectionLabel = sectionLabelOf(label)
            row.storeCategory = old?.storeCategory ?: 0
            row.rank = old?.rank ?: 0
            row.iconColor = old?.iconColor ?: 0
            written.add(row)
        }
        // Each marked when it is found missing (its last update), as CheckAppsChangedTask counts its days to hide and to remove from then.
        for (key in result.disable) rows[key]?.let { it.flags = it.flags or 0x100; it.lastUpdatedDate = now; written.add(it) }
        for (key in result.hide) rows[key]?.let { it.flags = (it.flags and 0x100.inv()) or 0x200; it.lastUpdatedDate = now; written.add(it) }
        val removed = result.remove.mapNotNull { rows[it] }
        val storedIds = rows.values.mapTo(HashSet()) { it.id }
        performBlocking(model.database, false, true) { connection ->
            for (row in written) write(connection, row, row.id in storedIds)
            for (row in removed) {
                val statement = connection.prepare("DELETE FROM App WHERE id = ?")
                try {
                    statement.bindLong(1, row.id.toLong())
                    statement.step()
                } finally {
                    statement.close()
                }
            }
        }
        val collector = ResultCollector(model)
        synchronized(model.lock) {
            for (row in written) collector.addItem(toTrack(row))
            for (row in removed) {
                model.getSlotAt(row.id, false)?.let { collector.removed.add(it) }
                model.clearSlot(row.id)
            }
        }
        collector.commit()
    }

    companion object {
        /**
         * Whether the stored row of a present activity must be written again: its package was
         * updated since the row was, the launcher's data changed since (LAST_UPDATED_DB_TIME, e.g.
         * another icon pack), it is stored as not installed, its profile was paused or unpaused since, or [updateIfExists] asks for it.
         * [profiles] is the pass's quiet-mode snapshot of the profiles.
         */
        @JvmStatic
        fun needsUpsert(
            activityInfo: LauncherActivityInfo,
            appInfo: ActivityInfoRecord,
            packageInfo: PackageInfo,
            user: UserHandle,
            profiles: QuietModeChecker,
            lastUpdate: Long,
            updateIfExists: Boolean
        ): Boolean = updateIfExists ||
            appInfo.flags and 0x300 != 0 ||
            (appInfo.flags and 0x400 != 0) != profiles.isQuietMode(user) ||
            packageInfo.lastUpdateTime > appInfo.lastUpdatedDate ||
            lastUpdate > appInfo.lastUpdatedDate

        /**
         * Gives the stored app [id] the label the user typed (RenameSubmitAction): its App row, with
         * the sort and section labels a sync writes, and its slot in [model], whose listeners (the
         * home screen) are told. A sync keeps a stored label, so the name stays. Runs off the main thread.
         */
        @JvmStatic
        fun relabel(model: LauncherModel, id: Int, label: String) {
            val row = performBlocking(model.database, true, false) { AppInfoQueries.selectAll(it) }
                .firstOrNull { it.id == id } ?: return
            row.label = label
            row.normalizedLabel = WordBreakMarker.plain(label.lowercase())
            row.sectionLabel = sectionLabelOf(label)
            performBlocking(model.database, false, true) { write(it, row, true) }
            val collector = ResultCollector(model)
            synchronized(model.lock) { collector.addItem(toTrack(row)) }
            collector.commit()
        }

        /**
         * Puts the stored app [id] back into its slot of [model] as its App row now reads (its custom
         * icon changed, EditIconClick), so the listeners (the home screen) load its icon again. Runs off
         * the main thread.
         */
        @JvmStatic
        fun reload(model: LauncherModel, id: Int) {
            val row = performBlocking(model.database, true, false) { AppInfoQueries.selectAll(it) }
                .firstOrNull { it.id == id } ?: return
            val collector = ResultCollector(model)
            synchronized(model.lock) { collector.addItem(toTrack(row)) }
            collector.commit()
        }

        /** The row as the model's app slot reads it (the App columns in ActionTask 21's order). */
        @JvmStatic
        fun toTrack(row: ActivityInfoRecord): Track = Track(
            row.id, row.packageName, row.className, row.user, row.flags, row.iconColor, row.versionCode,
            row.installDate, row.addedToDbDate, row.lastUpdatedDate, row.usage, row.storeCategory, row.categories,
            row.label, row.normalizedLabel, row.sectionLabel, row.customIconId
        )

        private fun write(connection: SQLiteConnection, row: ActivityInfoRecord, stored: Boolean) {
            val statement = connection.prepare(
                // A stored row's categories too (parameter 15, as in the insert), read again from its package.
                if (stored) "UPDATE App SET flags = ?, version_code = ?, install_date = ?, last_updated_date = ?, " +
                    "label = ?, normalized_label = ?, section_label = ?, categories = ?15 WHERE id = ?8"
                else "INSERT INTO App (flags, version_code, install_date, last_updated_date, label, normalized_label, " +
                    "section_label, id, package_name, class_name, user, icon, icon_color, added_to_db_date, categories, " +
                    "store_cat, usage, rank, custom_icon_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
            )
            try {
                statement.bindLong(1, row.flags.toLong())
                statement.bindLong(2, row.versionCode)
                statement.bindLong(3, row.installDate)
                statement.bindLong(4, row.lastUpdatedDate)
                statement.bindText(5, row.label)
                statement.bindText(6, row.normalizedLabel.text)
                statement.bindText(7, row.sectionLabel)
                statement.bindLong(8, row.id.toLong())
                statement.bindLong(15, row.categories)
                if (!stored) {
                    statement.bindText(9, row.packageName)
                    statement.bindText(10, row.className)
                    statement.bindLong(11, row.user)
                    statement.bindBlob(12, row.icon)
                    statement.bindLong(13, row.iconColor.toLong())
                    statement.bindLong(14, row.addedToDbDate)
                    statement.bindLong(16, row.storeCategory.toLong())
                    statement.bindLong(17, row.usage.toLong())
                    statement.bindLong(18, row.rank.toLong())
                    val customIcon = row.customIconId
                    if (customIcon == null) statement.bindNull(19) else statement.bindLong(19, customIcon)
                }
                statement.step()
            } finally {
                statement.close()
            }
        }
    }
}

/** The letter a label is listed under: its first character upper-cased when a letter, else "#". */
internal fun sectionLabelOf(label: String): String = label.firstOrNull()?.takeIf { it.isLetter() }?.uppercase() ?: "#"
