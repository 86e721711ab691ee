package app.launcher

import androidx.lifecycle.LiveData
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

/**
 * Live data over database tables: an invalidation of its tables marks a refresh pending, and
 * while it has active observers the owner's scope runs freezeSignalManager, which reloads the
 * value.
 */
abstract class ChangeDispatcher(
    @JvmField val owner: Owner,
    @JvmField val coroutineContext: CoroutineContext,
) : LiveData<Any?>() {
    @JvmField
    val refreshPending = AtomicBoolean(true)

    /** Reloads the value from the tables and posts it. */
    abstract suspend fun freezeSignalManager()

    /** The database side: the scope refreshes run in, null once the database is closed. */
    class Owner(@JvmField var scope: CoroutineScopeImpl?)
}
