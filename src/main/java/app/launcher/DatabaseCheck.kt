package app.launcher

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible

/**
 * Checks the launcher database: opens it (running pending migrations) and runs SQLite's integrity
 * check, on the IO dispatcher. True when the database opened and is intact. The blocking work is
 * interrupted when the caller is cancelled (e.g. by a timeout).
 */
suspend fun checkDatabase(context: Context): Boolean {
    val database = DatabaseOpener(context).open()
    return runInterruptible(Dispatchers.IO) {
        database.openHelper.readableDatabase.isDatabaseIntegrityOk
    }
}
