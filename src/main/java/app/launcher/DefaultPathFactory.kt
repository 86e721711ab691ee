package app.launcher

import android.graphics.Path

/** The icon shape used where no other is chosen. */
object DefaultPathFactory {
    /** A circle in the 100 x 100 box icon shapes are drawn in (as AdaptiveIconDrawable masks are). */
    @JvmStatic
    fun create(): Path = Path().apply { addCircle(50f, 50f, 50f, Path.Direction.CW) }
}
