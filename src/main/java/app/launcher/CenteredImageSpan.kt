package app.launcher

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/**
 * Draws a drawable inline, [scale] times the text size high and centred on the text's middle;
 * with [alpha] it takes the text's transparency.
 */
class CenteredImageSpan(
    private val drawable: Drawable,
    private val scale: Float,
    private val alpha: Boolean,
) : ReplacementSpan() {

    private fun setBounds(paint: Paint): Int {
        val height = (paint.textSize * scale).toInt()
        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight
        // The drawable keeps its aspect ratio; one without intrinsic size is drawn square.
        val width = if (intrinsicWidth > 0 && intrinsicHeight > 0) height * intrinsicWidth / intrinsicHeight else height
        drawable.setBounds(0, 0, width, height)
        return width
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val width = setBounds(paint)
        if (fm != null) {
            val metrics = paint.fontMetricsInt
            fm.ascent = metrics.ascent
            fm.descent = metrics.descent
            fm.top = metrics.top
            fm.bottom = metrics.bottom
        }
        return width
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        setBounds(paint)
        if (alpha) {
            drawable.alpha = paint.alpha
        }
        val metrics = paint.fontMetrics
        // The middle of the text line: halfway between ascent and descent around the baseline.
        val centerY = y + (metrics.ascent + metrics.descent) / 2f
        canvas.save()
        canvas.translate(x, centerY - drawable.bounds.height() / 2f)
        drawable.draw(canvas)
        canvas.restore()
    }
}
