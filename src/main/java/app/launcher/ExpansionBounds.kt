package app.launcher

import android.graphics.Rect
import android.graphics.RectF
import android.widget.ImageView
import kotlin.math.max

/**
 * How a full-size view grows out of a smaller one it covers: where it stands at the start
 * ([startRect], in its parent, scaled by [scale] about its top left corner), the part of it that
 * is shown then ([middleRect], in its own coordinates, the size of the small view), and the part
 * shown at the end ([endRect], all of it).
 */
class ExpansionBounds(
    @JvmField val startRect: RectF,
    @JvmField val middleRect: Rect,
    @JvmField val endRect: Rect,
    @JvmField val scale: Float,
) {
    companion object {
        /** The bounds for [to] growing out of [from]; [to] is scaled just enough to cover [from]. */
        @JvmStatic
        fun compute(from: ImageView, to: ImageView): ExpansionBounds {
            val fromAt = IntArray(2).also(from::getLocationInWindow)
            val parentAt = IntArray(2).also { (to.parent as? android.view.View)?.getLocationInWindow(it) }
            val scale = max(from.width / to.width.toFloat(), from.height / to.height.toFloat())
            val left = fromAt[0] - parentAt[0] + (from.width - to.width * scale) / 2
            val top = fromAt[1] - parentAt[1] + (from.height - to.height * scale) / 2
            val clipLeft = ((to.width * scale - from.width) / 2 / scale).toInt()
            val clipTop = ((to.height * scale - from.height) / 2 / scale).toInt()
            return ExpansionBounds(
                RectF(left, top, left + to.width * scale, top + to.height * scale),
                Rect(clipLeft, clipTop, clipLeft + (from.width / scale).toInt(), clipTop + (from.height / scale).toInt()),
                Rect(0, 0, to.width, to.height),
                scale,
            )
        }
    }
}
