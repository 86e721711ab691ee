package app.launcher

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * A request waiting for its answer from the dispatcher.
 */
class PendingRequest(
    @JvmField val id: Int,
    @JvmField val dispatcher: RequestDispatcher,
    private val continuation: CancellableContinuation<Any?>
) {
    fun resume(value: Any?) {
        if (continuation.isActive) continuation.resume(value)
    }
}
