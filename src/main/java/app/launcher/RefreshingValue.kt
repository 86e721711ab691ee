package app.launcher

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A value computed by a suspending block. refresh() runs the block again and keeps its result;
 * refreshes are run one at a time, so two overlapping calls never compute at once.
 */
class RefreshingValue<T>(private val block: suspend () -> T) {
    private val mutex = Mutex()

    @Volatile
    var value: T? = null
        private set

    suspend fun refresh(): T = mutex.withLock {
        val result = block()
        value = result
        result
    }
}
