/*
 * Renders a pattern icon. The background is a bitmap filled with the measured tint, overlaid by a
 * block drawn from a simplex-noise texture. The foreground is the stroke drawable for data, scaled
 * to 0.62. The noise texture lives in cachedBitmap across calls. The first canvas of canvasBuffer
 * is bound to a new bitmap for each call and then unbound.
 */
package app.launcher

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.Config.ARGB_8888
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable
import java.util.Random

class PatternIconRenderer(context: Context, spec: RendererSpec, private val path: Path) :
        PatternGenerator {
    private val sampler = spec.sampler
    private val strokeContext = spec.strokeSource.getStrokeContext(context)
    private val canvasBuffer = CanvasBuffer(3)
    private var cachedBitmap: Bitmap? = null

    override suspend fun generate(data: Int, item: Function1<Any?, Any?>, iconSize: Int, random: Random): Any? {
        val measure = sampler.measure(item)
        val size = measure.size
        val offset = measure.seedOffset
        val tint = measure.tint
        val drawable = strokeContext.getDrawable(data)

        // The noise texture is cached and only rebuilt when it is too small for the requested size
        var cachedBitmap = cachedBitmap
        // Rebuilt only when missing or narrower than iconSize. For iconSize 48, size1 is 144 and
        // size2 is 216, so the square texture is 4.5 times the icon size.
        if (cachedBitmap == null || cachedBitmap.width < iconSize) {
            val size1 = 3 * iconSize
            val size2 = size1 + size1 / 2
            val scale = 1.0 / size2
            val noise = SimplexNoise(scale * 60.0, scale * 3.9000000000000004, 1L)
            cachedBitmap = Bitmap.createBitmap(size2, size2, ARGB_8888).apply {
                setPixels(
                        IntArray(size2 * size2) {
                            // Index it maps to row it / size2 and column it % size2. With size2
                            // 216, index 217 gives (1, 1). The noise value is truncated to an Int
                            // and used as the ARGB pixel.
                            noise(it / size2, it % size2).toInt()
                        },
                        0,
                        size2,
                        0,
                        0,
                        size2,
                        size2
                )
            }.also {
                // Saves the texture for later calls, while the local copy keeps it non-null for
                // this one.
                this@PatternIconRenderer.cachedBitmap = it
            }
        }

        applyTint(drawable, offset)

        val canvas = canvasBuffer.first
        val bitmap = Bitmap.createBitmap(iconSize, iconSize, ARGB_8888)

        canvas.setBitmap(bitmap)
        val view = ShortcutView(canvasBuffer, iconSize)
        val rect = ShortcutView.randomRect(random, cachedBitmap, 3, 3, true)

        // Filled before the pattern is drawn, so the tint stays underneath it.
        canvas.drawColor(tint)
        ShortcutView.draw(view, random, true, DrawBlock(size, 1, cachedBitmap, rect))
        // Unbinding leaves the shared canvas free for the next call.
        canvas.setBitmap(null)

        val bg = BitmapIcon(bitmap)
        val fg = ScaledDrawable(drawable, 0.62f)

        return DrawablePair(bg, fg, created = false, path = path)
    }

    companion object
}
