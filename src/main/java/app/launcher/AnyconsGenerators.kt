package app.launcher

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStrokeWidth
import java.util.Random
import kotlin.math.roundToInt

/*
 * The generators of the Anycons styles (AnyconsIconRenderer picks one per style). Each draws the
 * glyph with the given drawable id (with id 0, the app's own icon) into a new icon of the target
 * size, in the colours of its style.
 */

/** Loads an icon's own drawable (the app's icon), or null where it has none. */
typealias IntrinsicIcon = suspend () -> Drawable?

interface IconGenerator {
    suspend fun generate(id: Int, intrinsicIcon: IntrinsicIcon?, targetSize: Int, random: Random): Any?
}

/** The glyph takes 62 % of the icon, centred, as on the other generated icons. */
private const val GLYPH_SCALE = 0.62f

val Context.isDark: Boolean get() = ThemeAttrs.isDarkTheme(this)

/** A style's stroke width and where its colours come from. */
class StrokeSpec(@JvmField val width: AnyconsStrokeWidth, @JvmField val source: IconColorSource)

/** A stroke width in the context the glyphs are loaded from. */
class StrokeStyle(@JvmField val context: Context, @JvmField val width: AnyconsStrokeWidth)

private fun IconColors.slot(index: Int): Int = when (index) {
    0 -> primary
    1 -> secondary
    else -> tertiary
}

/** The glyph to draw: the drawable with the id, or the app's own icon for id 0. */
private suspend fun loadGlyph(context: Context?, id: Int, icon: IntrinsicIcon?): Drawable? {
    val drawable = if (id != 0 && context != null) ContextCompat.getDrawable(context, id) else icon?.invoke()
    return drawable?.constantState?.newDrawable()?.mutate() ?: drawable?.mutate()
}

/** Draws the glyph centred at GLYPH_SCALE of the size, tinted with the colour unless it is null. */
private fun Canvas.drawGlyph(glyph: Drawable, color: Int?, size: Int) {
    val side = (size * GLYPH_SCALE).roundToInt()
    val inset = (size - side) / 2
    glyph.setBounds(inset, inset, inset + side, inset + side)
    if (color != null) glyph.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    glyph.draw(this)
}

/** The shape path stretched over an icon of the given size. */
private fun shapeOf(path: Path, size: Int): Path {
    val bounds = RectF()
    path.computeBounds(bounds, true)
    val matrix = Matrix()
    matrix.setRectToRect(bounds, RectF(0f, 0f, size.toFloat(), size.toFloat()), Matrix.ScaleToFit.FILL)
    return Path(path).apply { transform(matrix) }
}

/** Three tones at the colour's hue, each with its chroma; a neutral colour keeps its own chroma, so grays stay gray. */
private fun tonesOf(color: LchColor, primary: ToneChroma, secondary: ToneChroma, tertiary: ToneChroma): IconColors {
    fun tone(spec: ToneChroma) = LchColor(spec.tone, if (color.isNeutral()) color.chroma else spec.chroma, color.hue).toInt()
    return IconColors(tone(primary), tone(secondary), tone(tertiary))
}

private fun newIcon(context: Context?, size: Int, draw: (Canvas) -> Unit): Drawable {
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return BitmapDrawable(context?.resources, bitmap)
}

private fun fillPaint(color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

private fun strokePaint(color: Int, width: Float) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    this.color = color
    style = Paint.Style.STROKE
    strokeWidth = width
}

/**
 * The styles that lay the glyph on the icon shape: the shape filled with one colour slot
 * (0 primary, 1 secondary, 2 tertiary), its edge stroked with another, the glyph tinted with a
 * third; a slot of -1 leaves that layer out.
 */
abstract class ShapeIconGenerator(
    protected val context: Context,
    protected val spec: StrokeSpec,
    private val contour: Path,
    private val shapeSlot: Int,
    private val edgeSlot: Int,
    private val glyphSlot: Int,
) : IconGenerator {
    override suspend fun generate(id: Int, intrinsicIcon: IntrinsicIcon?, targetSize: Int, random: Random): Any? {
        val colors = spec.source.colorsFor(intrinsicIcon)
        val glyph = loadGlyph(context, id, intrinsicIcon) ?: return null
        return newIcon(context, targetSize) { canvas ->
            val shape = shapeOf(contour, targetSize)
            if (shapeSlot >= 0) canvas.drawPath(shape, fillPaint(colors.slot(shapeSlot)))
            canvas.save()
            canvas.clipPath(shape)
            decorate(canvas, shape, colors, targetSize, random)
            // The edge is clipped to the shape, so the stroke lies inside it
            if (edgeSlot >= 0) {
                canvas.drawPath(shape, strokePaint(colors.slot(edgeSlot), 2 * spec.width.pixels(targetSize)))
            }
            canvas.restore()
            canvas.drawGlyph(glyph, colors.slot(glyphSlot), targetSize)
        }
    }

    /** Draws over the filled shape, under the edge and glyph; clipped to the shape. */
    protected open fun decorate(canvas: Canvas, shape: Path, colors: IconColors, size: Int, random: Random) {}
}

/** Material You: the glyph in the primary tone on a shape in the tertiary, edged in the secondary. */
class MaterialIconGenerator(context: Context, spec: StrokeSpec, contour: Path) :
    ShapeIconGenerator(context, spec, contour, 2, 1, 0)

/** System colours: as Material, in the accent and neutral colours of the system palette. */
class SystemColorsIconGenerator(context: Context, spec: StrokeSpec) :
    ShapeIconGenerator(context, spec, DefaultPathFactory.create(), 2, 1, 0)

/** Pastel: a dark glyph on a light shape, edged in a second pastel. */
class PastelIconGenerator(context: Context, spec: StrokeSpec, contour: Path) :
    ShapeIconGenerator(context, spec, contour, 0, 1, 2)

/** Outline chroma: no fill, the shape's edge and the glyph in the stroke colour. */
class OutlineChromaIconGenerator(context: Context, spec: StrokeSpec) :
    ShapeIconGenerator(context, spec, DefaultPathFactory.create(), -1, 0, 0)

/** A style drawn from its own settings and base colour, in the coloured Material palette. */
class ConfigurableIconGenerator(context: Context, config: IconStyle, color: LchColor, contour: Path) :
    ShapeIconGenerator(
        context,
        StrokeSpec(AnyconsStrokeWidth.W15, FixedColorSource(AnyconsIconRenderer.materialColoredColors(color, ToneChroma(0.83, 0.085)))),
        contour, 2, 1, 0,
    )

/** Bright: a white glyph on a vivid gradient, from the primary tone at the top to the tertiary. */
class BrightIconGenerator(context: Context, spec: StrokeSpec, contour: Path) :
    ShapeIconGenerator(context, spec, contour, 0, -1, 1) {

    override fun decorate(canvas: Canvas, shape: Path, colors: IconColors, size: Int, random: Random) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = LinearGradient(0f, 0f, 0f, size.toFloat(), colors.primary, colors.tertiary, Shader.TileMode.CLAMP)
        canvas.drawPath(shape, paint)
    }

    companion object {
        /** A vivid tone of the colour, white, and a deeper tone for the gradient's foot. */
        @JvmStatic
        fun colorsFor(color: LchColor): IconColors =
            tonesOf(color, ToneChroma(0.7, 0.17), ToneChroma(1.0, 0.0), ToneChroma(0.55, 0.2))
    }
}

/**
 * Watercolor: washes of the primary tone laid at random over a pale shape, the glyph in the
 * dark tertiary tone. The renderer seeds the Random per icon, so an icon always gets the same washes.
 */
class WatercolorIconGenerator(context: Context, spec: StrokeSpec) :
    ShapeIconGenerator(context, spec, DefaultPathFactory.create(), 1, -1, 2) {

    override fun decorate(canvas: Canvas, shape: Path, colors: IconColors, size: Int, random: Random) {
        val paint = fillPaint(colors.primary)
        paint.alpha = 0x50
        repeat(3 + random.nextInt(3)) {
            val radius = size * (0.25f + 0.25f * random.nextFloat())
            canvas.drawCircle(size * random.nextFloat(), size * random.nextFloat(), radius, paint)
        }
    }

    companion object {
        @JvmStatic
        fun colorsFor(color: LchColor): IconColors =
            tonesOf(color, ToneChroma(0.8, 0.09), ToneChroma(0.95, 0.03), ToneChroma(0.45, 0.12))
    }
}

/**
 * Outline: the glyph in the colour on the wallpaper, over a faint tint of the theme colour.
 * sampler is the stroke, cachedBitmap the glyph colour, canvasBuffer whether the theme is light
 * (the shape is then edged in the stroke), thirdSlot the fill setting, firstSlot the tint and
 * secondSlot the theme the filled glyphs are loaded in.
 */
class OutlineParams : IconGenerator {
    lateinit var sampler: StrokeStyle
    var cachedBitmap: Int = 0
    var canvasBuffer: Boolean = false
    var thirdSlot: Boolean = false
    var firstSlot: Int = 0
    var secondSlot: ContextThemeWrapper? = null

    override suspend fun generate(id: Int, intrinsicIcon: IntrinsicIcon?, targetSize: Int, random: Random): Any? {
        // Filled glyphs keep the colours of the mixed-fill theme they are loaded in
        val filled = thirdSlot && secondSlot != null
        val glyph = loadGlyph(if (filled) secondSlot else sampler.context, id, intrinsicIcon) ?: return null
        return newIcon(sampler.context, targetSize) { canvas ->
            val shape = shapeOf(DefaultPathFactory.create(), targetSize)
            canvas.drawPath(shape, fillPaint(firstSlot))
            if (canvasBuffer) {
                canvas.save()
                canvas.clipPath(shape)
                canvas.drawPath(shape, strokePaint(cachedBitmap, 2 * sampler.width.pixels(targetSize)))
                canvas.restore()
            }
            canvas.drawGlyph(glyph, if (filled) null else cachedBitmap, targetSize)
        }
    }
}

/** How a sticker's body is painted; gives the colour of its edge. */
interface StickerFill {
    suspend fun prepare(icon: IntrinsicIcon?, size: Int, body: Paint): Int

    /** The edge's width in percent of the icon size. */
    val edgeWidth: Int get() = 4
}

/** A sticker filled with one colour of the palette (the secondary), edged in the tertiary. */
class ColorStickerFill(override val edgeWidth: Int, private val colors: IconColors) : StickerFill {
    override suspend fun prepare(icon: IntrinsicIcon?, size: Int, body: Paint): Int {
        body.color = colors.secondary
        return colors.tertiary
    }
}

/** A sticker filled with a texture drawable stretched over the icon, edged in the given colour. */
class TextureStickerFill(private val context: Context, private val texture: Int, private val edgeColor: Int) : StickerFill {
    override suspend fun prepare(icon: IntrinsicIcon?, size: Int, body: Paint): Int {
        val drawable = ContextCompat.getDrawable(context, texture)!!
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, size, size)
        drawable.draw(Canvas(bitmap))
        body.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        return edgeColor
    }
}

/**
 * Sticker: the glyph cut out with an edge around it, as a sticker. The glyph's silhouette is drawn
 * in the edge colour at offsets around a circle of the edge's width, then the body over it.
 */
class StickerIconGenerator(private val context: Context, private val fill: StickerFill) : IconGenerator {
    override suspend fun generate(id: Int, intrinsicIcon: IntrinsicIcon?, targetSize: Int, random: Random): Any? {
        val glyph = loadGlyph(context, id, intrinsicIcon) ?: return null
        val body = Paint(Paint.ANTI_ALIAS_FLAG)
        val edgeColor = fill.prepare(intrinsicIcon, targetSize, body)
        val mask = Bitmap.createBitmap(targetSize, targetSize, Bitmap.Config.ARGB_8888)
        Canvas(mask).drawGlyph(glyph, Color.BLACK, targetSize)
        val silhouette = mask.extractAlpha()
        return newIcon(context, targetSize) { canvas ->
            val edge = targetSize * fill.edgeWidth / 100f
            val edgePaint = fillPaint(edgeColor)
            for (step in 0 until 16) {
                val angle = Math.PI * step / 8
                canvas.drawBitmap(silhouette, (edge * Math.cos(angle)).toFloat(), (edge * Math.sin(angle)).toFloat(), edgePaint)
            }
            // The body keeps only the glyph's pixels: its paint is drawn through the glyph's alpha
            canvas.drawBitmap(silhouette, 0f, 0f, body)
        }
    }
}

/**
 * Dots: the app's own icon redrawn as a grid of dots or diamonds; each cell takes the tertiary,
 * primary or secondary colour as its part of the icon is dark, mid or light.
 */
class DotsIconGenerator(private val shape: AnyconsConfig.Dots.Shape, private val source: IconColorSource) : IconGenerator {
    override suspend fun generate(id: Int, intrinsicIcon: IntrinsicIcon?, targetSize: Int, random: Random): Any? {
        val icon = loadGlyph(null, 0, intrinsicIcon) ?: return null
        val colors = source.colorsFor(intrinsicIcon)
        val grid = Bitmap.createBitmap(GRID, GRID, Bitmap.Config.ARGB_8888)
        icon.setBounds(0, 0, GRID, GRID)
        icon.draw(Canvas(grid))
        return newIcon(null, targetSize) { canvas ->
            val cell = targetSize / GRID.toFloat()
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            for (row in 0 until GRID) for (column in 0 until GRID) {
                val pixel = grid.getPixel(column, row)
                if (Color.alpha(pixel) < 128) continue
                val lightness = pixel.toColor().lightness
                paint.color = when {
                    lightness < 0.4 -> colors.tertiary
                    lightness < 0.75 -> colors.primary
                    else -> colors.secondary
                }
                val x = (column + 0.5f) * cell
                val y = (row + 0.5f) * cell
                val radius = cell * 0.4f
                when (shape) {
                    AnyconsConfig.Dots.Shape.DOT -> canvas.drawCircle(x, y, radius, paint)
                    AnyconsConfig.Dots.Shape.DIAMOND -> canvas.drawPath(Path().apply {
                        moveTo(x, y - radius)
                        lineTo(x + radius, y)
                        lineTo(x, y + radius)
                        lineTo(x - radius, y)
                        close()
                    }, paint)
                }
            }
        }
    }

    private companion object {
        const val GRID = 16
    }
}

/**
 * For styles without a generator: the app's own icon, inset by the
 * given percent of its size on each side and tinted with the colour unless it is 0.
 */
class FallbackIconGenerator(private val insetPercent: Int, private val tint: Int) : IconGenerator {
    override suspend fun generate(id: Int, intrinsicIcon: IntrinsicIcon?, targetSize: Int, random: Random): Any? {
        val icon = loadGlyph(null, 0, intrinsicIcon) ?: return null
        if (tint != 0) icon.colorFilter = PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN)
        return InsetDrawable(icon, insetPercent / 100f)
    }
}
