/*
 * Runs one pass of periodic maintenance through doWork in a fixed order: clear a cache, refresh
 * reminders, maybe clean the database, maybe upload a usage report, refresh the stored country
 * when it is missing or old, then record the finish time in prefs. trySendReport is the only
 * helper and is called once from doWork.
 */
package app.launcher

import android.content.SharedPreferences
import androidx.core.content.edit

class MaintenanceSchedule(
    private val prefs: SharedPreferences,
    private val config: ReminderConfig,
    private val cleanup: CleanupDeps,
    private val cacheCleaner: UsageBreakerSurvey,
    private val worker: PrefsProvider,
    private val scheduler: UploadScheduler,
    private val upgradeCheck: CountryChangeListener,
) {

    suspend fun doWork() {

        cacheCleaner.clear()


        val reminderRepository = ReminderRepository(
            config.prefs,
            config.settings,
            config.store,
            config.schedule,
            config.worker
        )
        reminderRepository.refresh()


        // Clean up the database once in a while
        val lastAutoCleanupDbTimeMs =
            prefs.getLong(
                "dralalio.launcher.key.LAST_AUTO_CLEANUP_DB_TIME",
                0L
            )
        val autoCleanupDueMs = 30L * 24 * 60 * 60 * 1000

        // Cleanup runs only when ErrorLogger.isRecent returns false for the stored time and a
        // 30-day span of 2,592,000,000 ms.
        val autoCleanupNotDue = !ErrorLogger.isRecent(lastAutoCleanupDbTimeMs, autoCleanupDueMs)
        if (autoCleanupNotDue) {
            DatabaseCleanup(cleanup.database, cleanup.preferences).cleanupIfDue()
        }

        // Send usage report (before updating country)
        trySendReport()

        // Update country once in a while
        val checkCountryDueMs = 28L * 24 * 60 * 60 * 1000
        val currentCountry = upgradeCheck.readPersistedCountry()
        // With no persisted country, the check always runs; otherwise it runs once 28 days
        // (2,419,200,000 ms) have passed since detectedAt.
        val needCountryCheck = currentCountry?.let { (System.currentTimeMillis() - it.detectedAt) >= checkCountryDueMs } ?: true
        if (needCountryCheck) {
            upgradeCheck.saveCountry()
        }

        // Written last, so an exception in an earlier step leaves the previous time in place.
        prefs.edit { putLong("dralalio.launcher.key.LAST_MAINTENANCE_WORK_TIME", System.currentTimeMillis()) }
    }

    private suspend fun trySendReport() {
        if (!worker.maybeUploadUsageReport()) return

        val workResult = scheduler.upload(UploadType.USAGE_REPORT_UPLOAD_PERIODICALLY)
        // A failed result gives null, so both a failure and a true result skip scheduling.
        val scheduled = workResult.getOrNull()

        // Only a successful result of false schedules the periodic upload
        if (scheduled == false) {
            worker.schedulePeriodicUpload()
        }
    }

    companion object
}
