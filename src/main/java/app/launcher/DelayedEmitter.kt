package app.launcher

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield
import kotlin.collections.IndexedValue

/**
 * Sends each value to [flow] as an [IndexedValue] at position [delayMillis], then yields so other
 * senders can run.
 */
private class DelayedEmitter(
    private val flow: SendChannel<IndexedValue<Any?>>,
    private val delayMillis: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The index is the fixed delayMillis value, not a running count, so every value from this
        // collector shares it.
        flow.send(IndexedValue(delayMillis, value))
        // Yielding after each send lets other coroutines run between emissions.
        yield()
    }
}
