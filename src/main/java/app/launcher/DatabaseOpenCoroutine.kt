package app.launcher

import android.content.Context
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Opens the launcher database and wraps it in a [DatabaseSnapshot].
 */
suspend fun openDatabase(context: Context): DatabaseSnapshot {
    // The snapshot gets the database that was just opened, so the wrapper is never built before
    // the open call returns.
    val db: Database = DatabaseOpener(context).open()
    return DatabaseSnapshot(db)
}

/**
 * Runs the database check under a 1 second timeout.
 *
 * Returns false when the timeout fired first or the check gave no result.
 */
suspend fun checkDatabaseWithTimeout(context: Context): Boolean =
    withTimeoutOrNull(1000L) { checkDatabase(context) } ?: false
