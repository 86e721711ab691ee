/*
 * Builds one icon generator from an icon style and a primary color, then renders icons through it.
 * The constructor may first swap the theme context for a forced dark or light one. It turns the
 * primary color into hue and chroma and derives stroke widths and color sets for the chosen style,
 * with a fallback generator for styles it does not map. render serializes calls with a lock,
 * reseeds the shared Random from the options and hands off to the chosen generator, so equal
 * options give the same random sequence.
 */
package app.launcher

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import dralalio.launcher.R
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStrokeWidth
import java.util.Random

/**
 * Everything is fixed at construction: the style, the theme context and the color-derived palettes
 * cannot change later, so a new style or color needs a new renderer.
 */
class AnyconsIconRenderer(
    val config: IconStyle,
    context: ContextThemeWrapper,
    primaryColor: Int,
    contourPath: android.graphics.Path = DefaultPathFactory.create(),
    fillIntent: FillIntent? = null,
) {
    /**
     * Declared before init so it is set before the generators are built. Inside init, this.context
     * means this property, while a bare context means the constructor parameter. A null or other
     * fill intent keeps the given context.
     */
    val context: Context = when (fillIntent) {
        FillIntent.FORCED_DARK -> ContextThemeWrapper(context, R.style.BaseHomeTheme_Extras_Colors_DarkText)
        FillIntent.FORCED_LIGHT -> ContextThemeWrapper(context, R.style.BaseHomeTheme)
        else -> context
    }
    /**
     * Chosen once in init; render only calls generate on it.
     */
    val delegate: IconGenerator
    /**
     * Shared by all render calls and reseeded at the start of each one, so it must only be used
     * while scope is held.
     */
    val random: Random
    val scope: CreationLock

    init {
        // Hue and chroma are read once here and reused by most branches below.
        val color = primaryColor.toColor()
        val hue = color.hue
        val chroma = color.chroma

        // Each style maps to its own generator. A style without one here yields null, which is
        // replaced by the fallback below.
        val generator: IconGenerator? = when (config) {
            is IconStyle.Outline -> {
                val strokeWidth = when (config.thickness) {
                    AnyconsConfig.Outline.Thickness.THIN -> AnyconsStrokeWidth.W12
                    AnyconsConfig.Outline.Thickness.BOLD -> AnyconsStrokeWidth.W15
                }
                // Stroke style and fill color are resolved against the possibly overridden
                // context, so a forced dark or light intent changes them.
                val strokeStyle = StrokeStyle(this.context, strokeWidth)
                val fillColor = ThemeAttrs.resolveColor(this.context, R.attr.onWallpaperColor, null, 6)
                val isDark = this.context.isDark
                val thirdSlot = config.fillType == AnyconsConfig.Outline.FillType.FILL

                OutlineParams().apply {
                    sampler = strokeStyle
                    cachedBitmap = fillColor
                    canvasBuffer = !isDark
                    this.thirdSlot = thirdSlot

                    // The tint never gets more chroma than 0.05
                    val effectiveChroma = if (chroma < 0.05) chroma else 0.05
                    val tintColor: Int
                    val alpha: Int
                    if (isDark) {
                        tintColor = LchColor(0.3, effectiveChroma, hue).toInt()
                        // Dark themes get a faint tint: 255 * 0.05 = 12.75, truncated to 12. Light
                        // themes get 255 * 0.2 = 51.
                        alpha = (255 * 0.05f).toInt().coerceIn(0, 255)
                    } else {
                        tintColor = LchColor(0.9, effectiveChroma, hue).toInt()
                        alpha = (255 * 0.2f).toInt().coerceIn(0, 255)
                    }
                    // Keeps only the RGB bits of the tint and puts the computed alpha in the top
                    // byte. For example, tint 0xFF336699 with alpha 51 (0x33) gives 0x33336699.
                    firstSlot = (tintColor and 0xffffff) or (alpha shl 24)
                    secondSlot = if (thirdSlot) {
                        // Inside apply, plain this is the OutlineParams, so the outer renderer is
                        // named explicitly to reach its context.
                        ContextThemeWrapper(this@AnyconsIconRenderer.context, R.style.AnyconsMixedFill)
                    } else {
                        null
                    }
                }
            }
            is IconStyle.Material -> {
                val colors = when (config.shade) {
                    AnyconsConfig.Material.Shade.LIGHT -> materialLightColors(color)
                    AnyconsConfig.Material.Shade.COLORED -> materialColoredColors(
                        color,
                        if (hue in 60.0..120.0) ToneChroma(0.88, 0.1) else ToneChroma(0.83, 0.085),
                    )
                    AnyconsConfig.Material.Shade.DARK -> materialDarkColors(color)
                }
                // Stroke width depends on both shade and thickness: the DARK shade gets W12 or
                // W16, while LIGHT and COLORED get W11 or W15.
                val strokeWidth = if (config.shade == AnyconsConfig.Material.Shade.DARK) {
                    when (config.thickness) {
                        AnyconsConfig.Material.Thickness.THIN -> AnyconsStrokeWidth.W12
                        AnyconsConfig.Material.Thickness.BOLD -> AnyconsStrokeWidth.W16
                    }
                } else {
                    when (config.thickness) {
                        AnyconsConfig.Material.Thickness.THIN -> AnyconsStrokeWidth.W11
                        AnyconsConfig.Material.Thickness.BOLD -> AnyconsStrokeWidth.W15
                    }
                }
                MaterialIconGenerator(
                    this.context,
                    StrokeSpec(strokeWidth, FixedColorSource(colors)),
                    contourPath,
                )
            }
            is IconStyle.Bright -> {
                val source: IconColorSource = when (config.colorPalette) {
                    // The COLORFUL palette is given the renderer itself, while THEMED derives a
                    // fixed color set from the primary color.
                    AnyconsConfig.Bright.ColorPalette.COLORFUL -> PaletteSampler(this, 0)
                    AnyconsConfig.Bright.ColorPalette.THEMED ->
                        FixedColorSource(BrightIconGenerator.colorsFor(color))
                }
                BrightIconGenerator(
                    this.context,
                    StrokeSpec(AnyconsStrokeWidth.W17, source),
                    contourPath,
                )
            }
            is IconStyle.Sticker -> {
                // Each sticker palette chooses its own fill: a palette sampler, one of two
                // gradient textures with a stroke color, or a solid fill from colors derived from
                // the primary color.
                val fill: StickerFill = when (config.colorPalette) {
                    AnyconsConfig.Sticker.ColorPalette.CLASSIC -> PaletteSampler(this.context)
                    AnyconsConfig.Sticker.ColorPalette.CORAL -> TextureStickerFill(
                        this.context,
                        R.drawable.anycons_tex_coral_gradient_lossless,
                        ContextCompat.getColor(this.context, R.color.nld_sticker_coral_stroke_color),
                    )
                    AnyconsConfig.Sticker.ColorPalette.OPAL -> TextureStickerFill(
                        this.context,
                        R.drawable.anycons_tex_opal_gradient_lossless,
                        -16777216,
                    )
                    AnyconsConfig.Sticker.ColorPalette.THEMED -> ColorStickerFill(
                        4,
                        stickerColors(
                            color,
                            if (hue in 60.0..120.0) ToneChroma(0.88, 0.1) else ToneChroma(0.83, 0.085),
                        ),
                    )
                }
                StickerIconGenerator(this.context, fill)
            }
            is IconStyle.Configurable -> ConfigurableIconGenerator(this.context, config, color, contourPath)
            is IconStyle.Watercolor -> {
                val source: IconColorSource = when (config.colorPalette) {
                    AnyconsConfig.Watercolor.ColorPalette.COLORFUL -> PaletteSampler(this, 1)
                    AnyconsConfig.Watercolor.ColorPalette.THEMED ->
                        FixedColorSource(WatercolorIconGenerator.colorsFor(color))
                }
                WatercolorIconGenerator(this.context, StrokeSpec(AnyconsStrokeWidth.W17, source))
            }
            is IconStyle.SystemColors -> {
                // Reads three theme colors in the order primary, secondary, tertiary. The index
                // passed to each getColor matches the attribute's position in this array.
                val array = this.context.obtainStyledAttributes(
                    intArrayOf(R.attr.accent1_0900, R.attr.neutral2_0000, R.attr.neutral2_0050)
                )
                val colors = try {
                    // Each index is checked before it is read. If a check throws, the finally
                    // block still recycles the array.
                    TypedArrayChecks.requireValue(array, 0)
                    val primary = array.getColor(0, 0)
                    TypedArrayChecks.requireValue(array, 1)
                    val secondary = array.getColor(1, 0)
                    TypedArrayChecks.requireValue(array, 2)
                    val tertiary = array.getColor(2, 0)
                    IconColors(primary, secondary, tertiary)
                } finally {
                    array.recycle()
                }
                SystemColorsIconGenerator(
                    this.context,
                    StrokeSpec(AnyconsStrokeWidth.W17, FixedColorSource(colors)),
                )
            }
            is IconStyle.Pastel -> PastelIconGenerator(
                this.context,
                StrokeSpec(AnyconsStrokeWidth.W17, FixedColorSource(pastelColors(color))),
                contourPath,
            )
            is IconStyle.OutlineChroma -> {
                val source: IconColorSource = when (config.colorPalette) {
                    AnyconsConfig.OutlineChroma.ColorPalette.THEMED -> {
                        // Pushes lightness toward white. For example, 0.5 becomes 0.5 * 0.7 + 0.3
                        // = 0.65, and tone then rises to the 0.87 floor.
                        var lightness = color.lightness * 0.7 + 0.3
                        if (lightness > 1.0) {
                            lightness = 1.0
                        }
                        val scaledChroma = 0.7 * chroma
                        val tone = if (lightness < 0.87) 0.87 else lightness
                        val threshold = if (lightness < 0.15) 0.04 else 0.028
                        // Too little scaled chroma keeps the original one, otherwise it is capped at 0.16
                        val strokeChroma = if (scaledChroma < threshold) {
                            chroma
                        } else if (scaledChroma > 0.16) {
                            0.16
                        } else {
                            scaledChroma
                        }
                        val strokeColor = LchColor(tone, strokeChroma, hue).toInt()
                        // Only the stroke color is set; the other two slots are 0.
                        FixedColorSource(IconColors(strokeColor, 0, 0))
                    }
                    AnyconsConfig.OutlineChroma.ColorPalette.COLORFUL -> PaletteSampler(this, 2)
                }
                val strokeWidth = when (config.thickness) {
                    AnyconsConfig.OutlineChroma.Thickness.THIN -> AnyconsStrokeWidth.W13
                    AnyconsConfig.OutlineChroma.Thickness.BOLD -> AnyconsStrokeWidth.W15
                }
                OutlineChromaIconGenerator(this.context, StrokeSpec(strokeWidth, source))
            }
            is IconStyle.Dots -> {
                val source: IconColorSource = when (config.colorPalette) {
                    AnyconsConfig.Dots.ColorPalette.COLORFUL -> DotsColorSource(this)
                    AnyconsConfig.Dots.ColorPalette.THEMED -> {
                        // The themed dots use the primary color unchanged in all three slots.
                        val argb = color.toInt()
                        FixedColorSource(IconColors(argb, argb, argb))
                    }
                }
                DotsIconGenerator(config.shape, source)
            }
            else -> null
        }
        // Styles without an own generator use the fallback one
        delegate = generator ?: FallbackIconGenerator(16, 0)

        random = Random()
        scope = ThemeAttrs.createLock()
    }

    /**
     * Returns whatever the delegate generates, cast to a nullable Drawable, so a null result
     * passes through to the caller.
     */
    suspend fun render(
        id: Int,
        intrinsicIcon: IntrinsicIcon?,
        targetSize: Int,
        options: IconOptions,
    ): android.graphics.drawable.Drawable? {
        // Taken before reseeding so that a concurrent call cannot reseed the shared Random midway
        // through another call's generate. unlock in finally releases it even if generate throws.
        scope.lock()
        try {
            // Same options give the same random sequence
            random.setSeed(options.value.hashCode().toLong())

            return delegate.generate(id, intrinsicIcon, targetSize, random)
                as android.graphics.drawable.Drawable?
        } finally {
            scope.unlock(null)
        }
    }

    companion object {
        /**
         * Each palette helper builds three colors on the input hue at fixed tones. A neutral input
         * keeps its own chroma so the result stays neutral; otherwise each slot gets its fixed
         * chroma. Here the tones are 0.4, 1.0 and 0.95.
         */
        fun materialLightColors(color: LchColor): IconColors {
            val hue = color.hue
            val primary = LchColor(0.4, if (color.isNeutral()) color.chroma else 0.1, hue).toInt()
            val secondary = LchColor(1.0, if (color.isNeutral()) color.chroma else 0.0, hue).toInt()
            val tertiary = LchColor(0.95, if (color.isNeutral()) color.chroma else 0.05, hue).toInt()
            return IconColors(primary, secondary, tertiary)
        }

        /**
         * Unlike the light set, the tertiary slot takes its tone and chroma from the accent the
         * caller picks by hue.
         */
        fun materialColoredColors(color: LchColor, accent: ToneChroma): IconColors {
            val hue = color.hue
            val primary = LchColor(0.35, if (color.isNeutral()) color.chroma else 0.15, hue).toInt()
            val secondary = LchColor(0.95, if (color.isNeutral()) color.chroma else 0.05, hue).toInt()
            val tertiary = LchColor(
                accent.tone,
                if (color.isNeutral()) color.chroma else accent.chroma,
                hue,
            ).toInt()
            return IconColors(primary, secondary, tertiary)
        }

        /**
         * Secondary and tertiary are identical here, both tone 0.31 with chroma 0.04 unless the
         * input is neutral.
         */
        fun materialDarkColors(color: LchColor): IconColors {
            val hue = color.hue
            val primary = LchColor(0.83, if (color.isNeutral()) color.chroma else 0.08, hue).toInt()
            val secondary = LchColor(0.31, if (color.isNeutral()) color.chroma else 0.04, hue).toInt()
            val tertiary = LchColor(0.31, if (color.isNeutral()) color.chroma else 0.04, hue).toInt()
            return IconColors(primary, secondary, tertiary)
        }

        /**
         * Matches materialColoredColors in its primary, but the accent goes in the secondary slot
         * and tone 1.0 with chroma 0 goes in the tertiary slot.
         */
        fun stickerColors(color: LchColor, accent: ToneChroma): IconColors {
            val hue = color.hue
            val primary = LchColor(0.35, if (color.isNeutral()) color.chroma else 0.15, hue).toInt()
            val secondary = LchColor(
                accent.tone,
                if (color.isNeutral()) color.chroma else accent.chroma,
                hue,
            ).toInt()
            val tertiary = LchColor(1.0, if (color.isNeutral()) color.chroma else 0.0, hue).toInt()
            return IconColors(primary, secondary, tertiary)
        }

        /**
         * Two light tones (0.9) differ only in chroma (0.06 and 0.08), and the tertiary slot is a
         * dark tone of 0.2.
         */
        fun pastelColors(color: LchColor): IconColors {
            val hue = color.hue
            val primary = LchColor(0.9, if (color.isNeutral()) color.chroma else 0.06, hue).toInt()
            val secondary = LchColor(0.9, if (color.isNeutral()) color.chroma else 0.08, hue).toInt()
            val tertiary = LchColor(0.2, if (color.isNeutral()) color.chroma else 0.04, hue).toInt()
            return IconColors(primary, secondary, tertiary)
        }
    }
}
