package app.launcher

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import dralalio.launcher.R
import kotlin.math.hypot

/** A colour in Oklch: lightness, chroma and hue in degrees. The Anycons palettes are built in it. */
typealias LchColor = PolarColor

val LchColor.lightness: Double get() = space

/** The opaque sRGB colour nearest to this one. */
fun LchColor.toInt(): Int = toArgb()

/** This ARGB colour in Oklch (alpha dropped). */
fun Int.toColor(): LchColor = PolarColor.fromArgb(this)

/** A tone (lightness) with the chroma to use at it. */
class ToneChroma(val tone: Double, val chroma: Double)

/** Where an Anycons style takes the three colours of one icon from. */
interface IconColorSource {
    suspend fun colorsFor(icon: IntrinsicIcon?): IconColors
}

/** The same colours for every icon (the themed palettes). */
class FixedColorSource(private val colors: IconColors) : IconColorSource {
    override suspend fun colorsFor(icon: IntrinsicIcon?): IconColors = colors
}

/**
 * The colourful palettes: each icon takes its colours from the app's own icon. Built with a
 * renderer, the variant picks the style's palette (0 Bright, 1 Watercolor, 2 OutlineChroma);
 * built with a context it fills a Sticker with the app's colour on a white edge.
 */
class PaletteSampler private constructor(
    private val renderer: AnyconsIconRenderer?,
    private val variant: Int,
    private val context: Context?,
) : IconColorSource, StickerFill {

    constructor(renderer: AnyconsIconRenderer, variant: Int) : this(renderer, variant, null)

    constructor(context: Context) : this(null, 0, context)

    override suspend fun colorsFor(icon: IntrinsicIcon?): IconColors {
        val color = sampleColor(icon) ?: themeColor(renderer?.context ?: context)
        return when (variant) {
            0 -> BrightIconGenerator.colorsFor(color)
            1 -> WatercolorIconGenerator.colorsFor(color)
            // A light stroke in the app's hue, as the themed OutlineChroma palette draws it
            else -> IconColors(
                LchColor(maxOf(color.lightness, 0.87), minOf(color.chroma, 0.16), color.hue).toInt(), 0, 0,
            )
        }
    }

    override suspend fun prepare(icon: IntrinsicIcon?, size: Int, body: Paint): Int {
        body.color = (sampleColor(icon) ?: themeColor(renderer?.context ?: context)).toInt()
        return -1
    }
}

/** The colourful Dots palette: the app's colour, a lighter and a darker tone of it. */
class DotsColorSource(private val renderer: AnyconsIconRenderer) : IconColorSource {
    override suspend fun colorsFor(icon: IntrinsicIcon?): IconColors {
        val color = sampleColor(icon) ?: themeColor(renderer.context)
        return IconColors(
            color.toInt(),
            LchColor(minOf(color.lightness + 0.15, 1.0), color.chroma, color.hue).toInt(),
            LchColor(maxOf(color.lightness - 0.2, 0.0), color.chroma, color.hue).toInt(),
        )
    }
}

private const val SAMPLE_SIZE = 24

/** The colour an icon without an own icon to sample is drawn in: the theme's colour on the wallpaper. */
private fun themeColor(context: Context?): LchColor =
    if (context == null) LchColor(0.6, 0.0, 0.0)
    else ThemeAttrs.resolveColor(context, R.attr.onWallpaperColor, null, 6).toColor()

/**
 * The main colour of an app's icon: the average of its visible pixels in Oklab, each weighted by
 * its chroma, so the colourful parts win over white or gray backgrounds. Null with no icon.
 */
internal suspend fun sampleColor(icon: IntrinsicIcon?): LchColor? {
    val drawable: Drawable = icon?.invoke() ?: return null
    val copy = drawable.constantState?.newDrawable()?.mutate() ?: drawable
    val bitmap = Bitmap.createBitmap(SAMPLE_SIZE, SAMPLE_SIZE, Bitmap.Config.ARGB_8888)
    copy.setBounds(0, 0, SAMPLE_SIZE, SAMPLE_SIZE)
    copy.draw(Canvas(bitmap))
    val pixels = IntArray(SAMPLE_SIZE * SAMPLE_SIZE)
    bitmap.getPixels(pixels, 0, SAMPLE_SIZE, 0, 0, SAMPLE_SIZE, SAMPLE_SIZE)
    bitmap.recycle()
    var l = 0.0
    var a = 0.0
    var b = 0.0
    var total = 0.0
    for (pixel in pixels) {
        val alpha = (pixel ushr 24) / 255.0
        if (alpha < 0.5) continue
        val lab = CartesianVector.fromArgb(pixel)
        val weight = alpha * (hypot(lab.x, lab.y) + 0.01)
        l += lab.space * weight
        a += lab.x * weight
        b += lab.y * weight
        total += weight
    }
    if (total == 0.0) return null
    return PolarConverter.toPolar(CartesianVector(l / total, a / total, b / total))
}
