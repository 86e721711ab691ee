package app.launcher

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** Gives a pattern generator the element size to use for an item. */
interface SizeSource {
    suspend fun measure(item: Function1<Any?, Any?>): SizeSample
}

/** A measured element size, in pixels. */
class SizeSample(@JvmField val size: Float)

/**
 * A pattern layer: elements of [size] pixels laid on a grid of twice that pitch over the bounds,
 * each centred in its cell. Drawn in white so a colour filter can tint it.
 */
abstract class GridPatternDrawable(@JvmField val size: Float) : Drawable() {
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    /** Draws one element of diameter [size] centred at ([cx], [cy]). */
    protected abstract fun drawElement(canvas: Canvas, cx: Float, cy: Float)

    override fun draw(canvas: Canvas) {
        if (size <= 0f) return
        val b = bounds
        val pitch = 2 * size
        var y = b.top + size
        while (y - size / 2 < b.bottom) {
            var x = b.left + size
            while (x - size / 2 < b.right) {
                drawElement(canvas, x, y)
                x += pitch
            }
            y += pitch
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

/** The Dots style's round dots of the given diameter. */
class DotShape(size: Float) : GridPatternDrawable(size) {
    override fun drawElement(canvas: Canvas, cx: Float, cy: Float) {
        canvas.drawCircle(cx, cy, size / 2, paint)
    }
}

/** The Dots style's diamonds, as wide and tall as the given size. */
class DiamondShape(size: Float) : GridPatternDrawable(size) {
    private val path = Path()

    override fun drawElement(canvas: Canvas, cx: Float, cy: Float) {
        val r = size / 2
        path.rewind()
        path.moveTo(cx, cy - r)
        path.lineTo(cx + r, cy)
        path.lineTo(cx, cy + r)
        path.lineTo(cx - r, cy)
        path.close()
        canvas.drawPath(path, paint)
    }
}
