/*
 * Runs database.cleanup on the IO dispatcher with 0 and the current time, and saves that same time
 * under the last auto-cleanup key only when the cleanup returns true.
 */
package app.launcher

import android.content.SharedPreferences
import androidx.core.content.edit
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DatabaseCleaner(
    private val database: Database,
    private val preferences: SharedPreferences,
) {
    suspend fun cleanupIfDue() {
        val now = System.currentTimeMillis()
        val result = withContext(
            Dispatchers.IO,
        ) { database.cleanup(0, now) }
        if (result) {
            preferences.edit { putLong("dralalio.launcher.key.LAST_AUTO_CLEANUP_DB_TIME", now) }
        }
    }
}
