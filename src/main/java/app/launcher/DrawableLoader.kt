/*
 * Builds a BadgedIcon from a drawable resource and a palette colour pair, and emits sharing
 * commands for a flow depending on its subscriber count.
 */
package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted

suspend fun toBadgedDrawable(
    preferencesRepository: PreferencesRepository,
    context: Context,
    drawableRes: Int,
    colorIndex: Int,
): BadgedIcon {
    val drawable = context.getDrawable(drawableRes)
    val colors = preferencesRepository.palette
    return BadgedIcon(drawable, colors.getColorPair(context, colorIndex), 0.0f, null, 12)
}

// Starts while there are subscribers; otherwise stops and, after an unbounded wait, resets the replay cache.
suspend fun SharingStarted.collectThrottled(collector: FlowCollector<SharingCommand>, subscriptionCount: Int) {
    // Any positive count starts sharing at once, and both stop commands are skipped.
    if (subscriptionCount > 0) {
        collector.emit(SharingCommand.START)
        return
    }
    delay(0L)
    collector.emit(SharingCommand.STOP)
    // Cancellation during this wait ends the call, so the reset command is not emitted.
    delay(Long.MAX_VALUE)
    collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
}
