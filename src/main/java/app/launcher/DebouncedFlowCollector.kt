/*
 * Passes on only the most recent upstream value once 400 ms go by with no newer one, and forwards
 * null values and a final pending value before it finishes. A producer coroutine relays the flow
 * through a rendezvous channel, replacing nulls with a marker. The loop then selects between the
 * next received value and a timeout on the pending one. An upstream error is rethrown here in the
 * collecting coroutine.
 */
package app.launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

private const val DEBOUNCE_TIMEOUT_MILLIS = 400L

// Markers that carry null values and the end of the upstream through the channel
private val NULL_VALUE = Any()
private val DONE = Any()

@Suppress("UNCHECKED_CAST")
private fun <T> unbox(value: Any?): T? = if (value === NULL_VALUE) null else value as T

@OptIn(ExperimentalCoroutinesApi::class)
suspend fun <T> CoroutineScope.debouncedCollect(
    debounceTime: T.() -> Long,
    flow: Flow<T>,
    collector: FlowCollector<T?>,
) {
    // Upstream values arrive through a rendezvous channel
    val values = produce<Any>(capacity = 0) {
        flow.collect { value -> send(value ?: NULL_VALUE) }
    }
    var lastValue: Any? = null
    while (lastValue !== DONE) {
        var timeoutMillis = 0L
        if (lastValue != null) {
            // Every value waits a fixed 400 ms; debounceTime is not consulted
            timeoutMillis = DEBOUNCE_TIMEOUT_MILLIS
            require(timeoutMillis >= 0) { "Debounce timeout should not be negative" }
            if (timeoutMillis == 0L) {
                collector.emit(unbox<T>(lastValue))
                lastValue = null
            }
        }
        select<Unit> {
            // The timeout is registered only while a value is pending, so an idle loop just waits
            // on the channel.
            if (lastValue != null) {
                onTimeout(timeoutMillis) {
                    collector.emit(unbox<T>(lastValue))
                    lastValue = null
                }
            }
            // Each new value replaces the pending one, which restarts the wait on the next pass.
            // For example, values at 0 ms and 300 ms drop the first, and the second is emitted at
            // 700 ms.
            values.onReceiveCatching { result ->
                result
                    .onSuccess { lastValue = it }
                    .onFailure { cause ->
                        cause?.let { throw it }
                        // On a normal close the held value is flushed before DONE ends the loop.
                        if (lastValue != null) collector.emit(unbox<T>(lastValue))
                        lastValue = DONE
                    }
            }
        }
    }
}
