/*
 * Runs a ReceiverBlock on the IO dispatcher and suspends until it finishes; variant 0 discards its
 * result, while any other variant writes it into the BatchStore under StoreKeys.key.
 */
package app.launcher

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class ReceiverCoroutine(
    private val receiver: BatchStore,
    private val variant: Int
) {

    suspend fun run(): Any? {
        when (variant) {
            0 -> {
                withContext(Dispatchers.IO, ReceiverBlock(receiver, null, 0))
            }
            else -> {
                val newValue = withContext(Dispatchers.IO, ReceiverBlock(receiver, null, 1))
                receiver.update(StoreKeys.key, newValue, StoreKeys.key)
            }
        }
        return Unit
    }
}
