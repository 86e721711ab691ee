package app.launcher

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * An icon of two layers, a background and a foreground, clipped to an icon shape. [path] is the
 * shape on a 100 x 100 grid (a circle where none is given). [created] layers are the two halves
 * of an adaptive icon, drawn like the platform does: larger than the shape by a quarter on each
 * side, so their outer margin stays hidden.
 */
class DrawablePair(
    val background: Drawable?,
    val foreground: Drawable?,
    val created: Boolean,
    val path: Path? = null,
) : Drawable() {

    /** The Java callers' form with the shape left at its default (the int marks the defaults). */
    constructor(background: Drawable?, foreground: Drawable?, created: Boolean, defaults: Int) :
        this(background, foreground, created, null)

    private val shape = Path()
    private val layerBounds = Rect()

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val source = path ?: Path().apply { addCircle(50f, 50f, 50f, Path.Direction.CW) }
        val matrix = Matrix()
        matrix.setScale(bounds.width() / 100f, bounds.height() / 100f)
        matrix.postTranslate(bounds.left.toFloat(), bounds.top.toFloat())
        shape.reset()
        source.transform(matrix, shape)
        layerBounds.set(bounds)
        if (created) {
            layerBounds.inset(-bounds.width() / 4, -bounds.height() / 4)
        }
        background?.bounds = layerBounds
        foreground?.bounds = layerBounds
    }

    override fun draw(canvas: Canvas) {
        val save = canvas.save()
        try {
            canvas.clipPath(shape)
            background?.draw(canvas)
            foreground?.draw(canvas)
        } finally {
            canvas.restoreToCount(save)
        }
    }

    override fun getIntrinsicWidth(): Int = background?.intrinsicWidth ?: foreground?.intrinsicWidth ?: -1

    override fun getIntrinsicHeight(): Int = background?.intrinsicHeight ?: foreground?.intrinsicHeight ?: -1

    override fun setAlpha(alpha: Int) {
        background?.alpha = alpha
        foreground?.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        background?.colorFilter = colorFilter
        foreground?.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
