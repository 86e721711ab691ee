/*
 * A Drawable that draws another drawable centred in its own bounds, shrunk or grown by scale.
 * Alpha and colour filter are passed on to the inner drawable, and the intrinsic size is the inner
 * one's. With no inner drawable it draws nothing and reports no intrinsic size.
 */
package app.launcher

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * An icon made from a drawable drawn at [scale] of the icon's size, centred, in the icon's colours.
 */
class IconDrawable(
    @JvmField val drawable: Drawable?,
    @JvmField val colors: IconColors?,
    @JvmField val scale: Float
) : Drawable() {

    /**
     * A bitmap is wrapped at full size with no colours, and no Resources are given to the
     * BitmapDrawable.
     */
    constructor(bitmap: Bitmap) : this(BitmapDrawable(null, bitmap), null, 1.0f)

    override fun draw(canvas: Canvas) {
        val inner = drawable ?: return
        val b = bounds
        // Sizes are truncated to whole pixels. For example, 100×100 bounds at scale 0.8 give
        // 80×80.
        val w = (b.width() * scale).toInt()
        val h = (b.height() * scale).toInt()
        // Integer halving of the leftover space: 100 − 80 = 20 puts left at bounds.left + 10, and
        // an odd leftover of 21 also gives 10.
        val left = b.left + (b.width() - w) / 2
        val top = b.top + (b.height() - h) / 2
        // The inner drawable's bounds are set again on every draw, so they follow this drawable's
        // current bounds.
        inner.setBounds(left, top, left + w, top + h)
        inner.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        drawable?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable?.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * −1 is the Drawable convention for no intrinsic size.
     */
    override fun getIntrinsicWidth(): Int = drawable?.intrinsicWidth ?: -1

    override fun getIntrinsicHeight(): Int = drawable?.intrinsicHeight ?: -1

    companion object
}
