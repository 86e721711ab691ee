package app.launcher

import android.database.SQLException

// Word for word from ScreenTimeTracker.kt: nothing calls it, and ActivityRow and
// BreakerDispatchers.fetchAllRecords stand nowhere.
internal suspend fun ScreenTimeTracker.queryRecords(row: ActivityRow) {
        try {
            dispatchers.fetchAllRecords(row)
        } catch (e: SQLException) {
            // SQL failures are logged and swallowed, so callers never see the exception.
            ErrorLogger.log(e)
        }
    }
