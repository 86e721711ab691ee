package app.launcher

import androidx.room.util.performBlocking
import dralalio.launcher.niagarald.AuthManager
import dralalio.launcher.util.exception.ServerUnreachableException

/**
 * The [TokenClient] of the base module (KeyedFactory 8): the account token is the token of the
 * account's backend session ([session], the one the start opened: ProviderHolder.service), and
 * a package's category bits are the `categories` column of its App row in the launcher's
 * database ([apps]; the row of the lowest user, as BackgroundTaskOrphans opcode 0 reads it).
 */
class BackendTokenClient(
    private val session: AuthManager,
    private val apps: ActivityRepository,
) : TokenClient {
    /** The session's token; with nobody signed in there is none, and the request can't be signed. */
    override suspend fun requestToken(): String =
        session.currentSession()?.token
            ?: throw ServerUnreachableException("no backend session: nobody is signed in", null)

    /** The package's category bits; 0 when the database has no row for it. Blocks: call it off the main thread. */
    override fun getCategoryMask(packageName: String): Long? =
        performBlocking(apps.db, true, false) { connection ->
            connection.prepare("SELECT categories FROM App WHERE package_name = (?) ORDER BY user LIMIT 1").use { statement ->
                statement.bindText(1, packageName)
                if (statement.step()) statement.getLong(0) else 0L
            }
        }
}
