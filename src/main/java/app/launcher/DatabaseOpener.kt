package app.launcher

import android.content.Context
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Opens the launcher's database on the IO dispatcher: builds it through [AppDatabaseProvider] and
 * makes its first connection there, so that pending migrations run off the main thread.
 */
class DatabaseOpener(private val context: Context) {
    suspend fun open(): Database = withContext(Dispatchers.IO) {
        val database = AppDatabaseProvider(context).database as Database
        database.openHelper.writableDatabase
        database
    }
}
