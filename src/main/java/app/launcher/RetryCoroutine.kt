/*
 * Calls holder.defaults.fetch up to five times, stopping at the first success. Each VeException in
 * the loop is stored on the holder and resets its state; a non-retryable one ends the run, while a
 * retryable one awaits the holder's retry prompt, then a doubling delay. Other exceptions
 * propagate.
 */
package app.launcher

import app.launcher.CoroutineScopeHolder2
import dralalio.launcher.util.exception.VeException
import kotlinx.coroutines.delay

// Fetches the holder's defaults, retrying retryable failures with exponential backoff.
// A VeException from the last attempt is swallowed.
suspend fun runWithRetry(holder: CoroutineScopeHolder2) {
    // Waits before attempts two to five run 500, 1000, 2000 and 4000 ms.
    var delayMs = 500L
    val maxAttempts = 5
    val maxDelayMs = Long.MAX_VALUE
    var attempt = 0
    // Only four attempts run inside the loop; the fifth comes after it, with no retry.
    while (attempt < maxAttempts - 1) {
        try {
            holder.defaults.fetch()
            return
        } catch (e: Exception) {
            when (e) {
                is VeException -> {
                    holder.lastError = e
                    holder.resetState()
                    if (!e.retryable) {
                        return
                    } else {
                        holder.awaitRetryPrompt()
                        delay(delayMs)
                        var candidate = (delayMs * 2.0).toLong()
                        if (candidate > maxDelayMs) {
                            candidate = maxDelayMs
                        }
                        delayMs = candidate
                        attempt++
                    }
                }
                else -> throw e
            }
        }
    }
    try {
        holder.defaults.fetch()
    } catch (e: Exception) {
        if (e !is VeException) {
            throw e
        }
    }
}
