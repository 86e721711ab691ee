/*
 * Schedules a one-time RetentionEventsWorker run for the next retention day that has not yet been
 * logged, unless retention is disabled. The delay is counted from the stored last retention time,
 * and the request replaces any earlier work under the retention work name.
 */
package app.launcher

import android.app.AlarmManager
import android.content.SharedPreferences
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import dralalio.launcher.analytics.RetentionEventsWorker
import java.util.concurrent.TimeUnit

class RetentionScheduler {

    suspend fun scheduleRetention(
        workManager: WorkManager,
        preferences: SharedPreferences,
        userSettings: UserSettings,
    ) {
        if (!AppUtils.checkRetentionEnabled(userSettings)) {
            return
        }

        val lastLoggedDay = preferences.getInt("dralalio.launcher.key.LAST_LOGGED_RETENTION_DAY", 0)
        val now = System.currentTimeMillis()
        val lastRetentionTime = (userSettings as UserSettingsStore).lastRetentionTime()
        // Picks the first day in RETENTION_DAYS greater than the last logged day (0 when never
        // stored); the method returns without scheduling when no such day remains.
        val nextRetentionDay = RetentionEventsWorker.RETENTION_DAYS.dropWhile { it <= lastLoggedDay }.firstOrNull()
            ?: return

        val desiredRetentionTime = nextRetentionDay.toLong() * AlarmManager.INTERVAL_DAY
        // Time already elapsed since lastRetentionTime is subtracted: for day 7 with 2 days
        // elapsed, the delay is 5 days in milliseconds.
        val delayInMillis = desiredRetentionTime - (now - lastRetentionTime)
        val request = OneTimeWorkRequestBuilder<RetentionEventsWorker>()
            .apply {
                // A zero or negative delay means the target time has passed, so no initial delay
                // is set.
                if (delayInMillis > 0) {
                    setInitialDelay(delayInMillis, TimeUnit.MILLISECONDS)
                }
            }
            .keepResultsForAtLeast(5, TimeUnit.MINUTES)
            .build()

        workManager.replaceWith(name = WorkNames.RETENTION_EVENTS, request)
    }
}
