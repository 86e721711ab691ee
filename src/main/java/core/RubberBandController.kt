package core

import dralalio.launcher.ui.RubberBandLayout
import kotlin.math.abs
import kotlin.math.min

/**
 * Lets the list hand back a rubber-band pull: while the frame is stretched, scrolling the other
 * way first takes the pull back before the list moves.
 */
class RubberBandController(private val layout: RubberBandLayout) {
    /** Takes up as much of [delta] px of scrolling as the pull allows and returns the part used. */
    fun consume(delta: Int): Int {
        val pull = layout.overscroll
        if (pull == 0f || delta == 0 || (pull < 0f) != (delta > 0)) {
            return 0
        }
        val used = Integer.signum(delta) * min(abs(delta), abs(pull).toInt())
        layout.setOverscroll(pull + used)
        return used
    }
}
