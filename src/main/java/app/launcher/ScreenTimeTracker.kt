/*
 * Keeps a running screen-time figure. The init block registers one receiver for user-present,
 * screen-on and screen-off broadcasts. onScreenEvent stamps wallClockMillis and
 * elapsedRealtimeMillis together and, on a change into state 1, notifies every listener.
 * clampedDuration adds the still-open period since those stamps to the database's stored total for
 * a range, so the two stamps and screenState must be updated as a set.
 */
package app.launcher

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import androidx.core.content.ContextCompat
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import kotlin.math.max
import kotlin.math.min
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class ScreenTimeTracker(
    context: Context,
    @JvmField val scope: AnswerMapper,
    @JvmField val coroutineScope: CoroutineScope,
    layoutConfig: LayoutConfig,
    database: Database,
) : FeatureFlags {
    @JvmField val dispatchers = database.breakerDispatchers()

    @JvmField var wallClockMillis = System.currentTimeMillis()
    @JvmField var elapsedRealtimeMillis = SystemClock.elapsedRealtime()
    @JvmField var screenState = 1
    @JvmField val listenerHolder = CallbackList()

    @JvmField val keyguardManager =
        requireNotNull(ContextCompat.getSystemService(context, KeyguardManager::class.java))

    companion object {
        @JvmField
        val maxIntervalMs = TimeRange(1, 3L * 60 * 60 * 1000)

        @JvmStatic
        fun onScreenEvent(tracker: ScreenTimeTracker) {
            val wallTime = System.currentTimeMillis()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            tracker.wallClockMillis = wallTime
            tracker.elapsedRealtimeMillis = elapsedRealtime

            // Only a change into state 1 reaches the listeners; a repeat event while already in
            // state 1 just refreshes both timestamps.
            if (tracker.screenState != 1) {
                tracker.screenState = 1
                val listeners = tracker.listenerHolder.items

                for (index in listeners.indices.reversed()) {
                    (listeners[index] as ScreenListener).onScreenStateChanged(
                        1,
                        wallTime,
                        elapsedRealtime
                    )
                }
            }
        }
    }

    init {
        AndroidCompat.registerReceiverCompat(
            context,
            MultiActionReceiver(6, this),
            IntentFilter().apply {
                addAction(Intent.ACTION_USER_PRESENT)
                addAction(Intent.ACTION_SCREEN_ON)
                addAction(Intent.ACTION_SCREEN_OFF)
            },
            null,
        )
    }

    suspend fun clampedDuration(range: TimeRange): Duration {
        val end = range.endMs
        val start = range.startMs
        // The base amount comes from the database dispatchers for the same bounds, and the live
        // period is added on top.
        var aiStart = dispatchers.calculateClampedScreenTime(start, end) as Long

        // Add the still-open period since wallClockMillis that lies inside the range, capped by the elapsed real time
        if (end > wallClockMillis && screenState == 1) {
            // Example: stamp 1000, range 500..5000, now 4000 gives 4000 - 1000 = 3000. If only
            // 2500 ms of real time passed since the stamp, 2500 is added instead, and a negative
            // span becomes 0.
            val ai = (min(System.currentTimeMillis(), end) - max(wallClockMillis, start)).coerceIn(
                0,
                SystemClock.elapsedRealtime() - elapsedRealtimeMillis,
            )

            aiStart += ai
        }

        return aiStart.toDuration(DurationUnit.MILLISECONDS)
    }
}
