package core

import android.app.Activity
import android.graphics.Rect
import android.os.Build

/** The size of the screen in pixels and the system bars' insets on it. */
class ScreenMetrics(@JvmField val width: Int, @JvmField val height: Int, @JvmField val insets: Rect)

object ScreenMetricsUtils {
    /** The metrics of the window [activity] shows in. */
    @JvmStatic
    fun fromActivity(activity: Activity): ScreenMetrics {
        if (Build.VERSION.SDK_INT >= 30) {
            val metrics = activity.windowManager.currentWindowMetrics
            val bars = metrics.windowInsets.getInsets(android.view.WindowInsets.Type.systemBars())
            return ScreenMetrics(metrics.bounds.width(), metrics.bounds.height(), Rect(bars.left, bars.top, bars.right, bars.bottom))
        }
        val display = activity.resources.displayMetrics
        return ScreenMetrics(display.widthPixels, display.heightPixels, Rect())
    }
}
