@file:JvmName("ScreenSessionRecorder")

package app.launcher

import android.database.SQLException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The work of [UsageRecordBlock]: the ended screen-on session is written as an Activity row off the main thread
 * (the database refuses the main thread), then the tracker's listeners are told of state 2 (off) back on the
 * tracker's scope.
 */
suspend fun recordScreenSession(block: UsageRecordBlock) {
    // Only a session within the tracker's bounds (ScreenTimeTracker.maxIntervalMs: 1 ms to 3 hours) is phone use.
    val bounds = ScreenTimeTracker.maxIntervalMs
    if (block.event.duration in bounds.startMs..bounds.endMs) try {
        withContext(Dispatchers.IO) { block.tracker.dispatchers.insert(block.event) }
    } catch (e: SQLException) {
        // As with the tracker's queries, a failed write is logged, not thrown.
        ErrorLogger.log(e)
    }
    val listeners = block.tracker.listenerHolder.items
    // Backwards, so a listener may remove itself during the callback.
    for (index in listeners.indices.reversed()) {
        (listeners[index] as ScreenListener).onScreenStateChanged(2, block.wallTime, block.elapsedRealtime)
    }
}
