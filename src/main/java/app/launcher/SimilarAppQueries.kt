package app.launcher

import androidx.room.util.performSuspending

/*
 * The SimilarApp table's queries, on the DAO that stores its rows (AppDatabase, whose invoke
 * replaces the rows of one package).
 */

/** Removes every stored row, so each package is fetched again. */
suspend fun AppDatabase.clearEntries() {
    performSuspending(api, false, true, OpcodeFunction(15))
}

/** How many rows are stored. */
suspend fun AppDatabase.countEntries(): Int = performSuspending(api, true, false, OpcodeFunction(14)) as Int

/** The rows stored for [packageName], in rank order. */
@Suppress("UNCHECKED_CAST")
suspend fun AppDatabase.loadEntries(packageName: String): List<CategoryEntry> =
    performSuspending(api, true, false, BackgroundTask(packageName, 16)) as List<CategoryEntry>
