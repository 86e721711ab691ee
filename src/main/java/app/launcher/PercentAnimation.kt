/*
 * Runs an endless loop that swings a percent label between 10 and 100 along a cosine, toggles an
 * icon each time the angle crosses half a turn, and advances a clock whose time and day labels
 * follow it. Angle, flag and date live in passed-in holders, so their values outlive the call.
 */
package app.launcher

import kotlin.jvm.internal.Ref

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import java.time.LocalDateTime
import kotlinx.coroutines.delay

class PercentAnimation(
    private val percentView: TextView,
    private val angle: AngleHolder,
    private val visibleState: Ref.BooleanRef,
    private val transitions: TransitionHolder,
    private val icon: ImageView,
    private val date: DateHolder,
    private val dateView: TextView,
    private val formatters: SurveyStepTwentyOne,
    private val dayHolder: CountdownState,
    private val dayView: TextView
) {

    suspend fun run() {
        val timeFormatter = formatters.timeFormatter

        delay(800L)
        percentView.apply {
            alpha = 0.0f
            val layout = this
            if (layout.isLaidOut && !layout.isLayoutRequested) {
                // Already laid out means hide now; otherwise the listener hides the label after
                // its next layout.
                ContextInitializer.setVisible(this, false)
            } else {
                addOnLayoutChangeListener(HideOnLayoutListener(0, this))
            }
        }

        delay(500L)

        while (true) {
            // Wraps into [0, 2π); at this step a full turn takes about 156 ticks.
            angle.value = (angle.value + 0.04021238596594935) % 6.283185307179586
            // Angle 0 gives 100 and π gives 10.
            val percent = (0.5 + Math.cos(angle.value) / 2) * 90 + 10
            val down = angle.value > Math.PI
            // Only on a crossing: cancel running transitions, flip the icon and pause 800 ms.
            if (visibleState.element != down) {
                transitions.cancelScope.cancel(null)
                icon.visibility = if (down) View.VISIBLE else View.GONE
                visibleState.element = down
                delay(800L)
            }
            percentView.text = PercentFormat.formatPercent(percent) + "%"
            
            val dateVal = date.value as LocalDateTime
            // The second half of the turn adds 1 minute per tick, the first half 21.
            val newDate = dateVal.plusMinutes(if (down) 1L else 21L)
            date.value = newDate
            
            val h = newDate.dayOfYear
            val str = timeFormatter.formatTime(date.value as LocalDateTime)
            dateView.text = str
            
            // The day label is reformatted only when the day of year changes.
            if (h != dayHolder.value) {
                dayHolder.value = h
                val formattedDay = CoreUtils.formatDayLabel(timeFormatter, date.value as LocalDateTime)
                dayView.text = formattedDay
            }
            
            delay(64L)
        }
    }
}
