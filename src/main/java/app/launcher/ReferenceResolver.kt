/*
 * Resolves a reference lazily and caches it: a successful lookup swaps the unresolved state for a
 * resolved pair, and a mutex serialises lookups.
 */
package app.launcher

import java.io.Serializable
import kotlinx.coroutines.sync.Mutex

internal class ReferenceResolver(@Volatile private var state: Reference) {
    private val lock = Mutex()
    val key: Any? = state.key

    // Returns the lookup failure, or null once the reference holds a resolved value.
    suspend fun resolve(source: ReferenceSource): Serializable? {
        // Lock-free fast path, where the volatile field makes another coroutine's resolution
        // visible.
        if (state is ResolvedPair) return null
        lock.lock()
        try {
            val current = state
            // Re-checked under the lock because another caller may have resolved it meanwhile.
            if (current !is ResolvedPair) {
                val result = source.lookup(current.key)
                // A failure leaves the state unresolved, so the next call retries.
                result.exceptionOrNull()?.let { return it }
                state = ResolvedPair(current.key, result.getOrNull())
            }
            return null
        } finally {
            lock.unlock(null)
        }
    }

    suspend fun lookup(source: ReferenceSource): Result<Any?> {
        return when (val current = state) {
            is ResolvedPair -> Result.success(current.value)
            is Unresolved -> {
                (resolve(source) as Throwable?)?.let { return Result.failure(it) }
                val resolved = state as? ResolvedPair ?: error("reference unresolved after resolving")
                Result.success(resolved.value)
            }
        }
    }

    companion object
}
