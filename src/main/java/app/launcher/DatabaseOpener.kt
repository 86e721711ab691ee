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

/**
 * What the start opens ([ProviderHolder]), built on the IO dispatcher while the caller waits: Room
 * refuses database work on the main thread, and the snapshot reads the whole database. The account
 * service is the account's backend session, read back from the account store (signed out until a sign-in).
 */
fun openStart(context: Context, json: kotlinx.serialization.json.Json): ProviderHolder =
    kotlinx.coroutines.runBlocking(Dispatchers.IO) {
        val database = DatabaseOpener(context).open()
        ProviderHolder(database, DatabaseSnapshot(database), RemoteConfigStore(json), dralalio.launcher.niagarald.AuthManager(NiagaraDaemon(context)))
    }
