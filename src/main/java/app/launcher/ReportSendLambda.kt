/*
 * Turns a value delivered on the repository handler into a Result, and after a connect attempt
 * notifies listeners and refreshes the repository.
 */
package app.launcher

import dralalio.launcher.util.exception.BrException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class ReportSendLambda(
    private val repository: BillingRepository,
) {
    suspend operator fun invoke(): Result<String> = try {
        // Suspends until the posted callback resumes with its value; only BrException becomes a
        // failure, and other exceptions propagate.
        val value = suspendCancellableCoroutine<String> { continuation ->
            repository.handler.post { continuation.resume(it) }
        }
        Result.success(value)
    } catch (e: BrException) {
        Result.failure(e)
    }

    // Notifies the listeners (last one first) when connected, then refreshes; does nothing on a null result
    suspend fun refreshAfterConnect() {
        val connected = repository.clientHelper.connect() ?: return
        if (connected) {
            val listeners = repository.listenerHolder.listeners
            if (listeners.isNotEmpty()) {
                for (i in listeners.size - 1 downTo 0) {
                    listeners[i].onConnected()
                }
            }
        }
        // Runs whether the connect result was true or false.
        repository.refresh()
    }
}
