package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle

/*
 * The settings of each generated ("Anycons") icon style: the style and its chosen options, which
 * IconStyle joins into the key the launcher stores ("~nld.material.colored.bold").
 * ThemeIconFactory.parse reads such a key back into one of these.
 */

/**
 * IconStyle's mask for the styles that draw the Anycons glyphs (an app's own, its category's):
 * bit 0x20 turns fallbackSecond off, which would draw every app from its own icon instead.
 */
private const val GLYPHS = 0x20

class OutlineSettings(
    @JvmField val type: AnyconsConfig.Outline.FillType,
    @JvmField val thickness: AnyconsConfig.Outline.Thickness,
) : IconStyle(AnyconsStyle.OUTLINE, listOf(type, thickness), false, false, GLYPHS), IconStyle.Outline {
    override fun getThickness() = thickness
    override fun getFillType() = type

    companion object {
        /** This style with one option changed, as Java callers ask for it: mask bit 1 keeps the type, bit 2 the thickness. */
        @JvmStatic
        fun `copyWith$default`(settings: OutlineSettings, type: AnyconsConfig.Outline.FillType?, thickness: AnyconsConfig.Outline.Thickness?, mask: Int) =
            OutlineSettings(if (mask and 1 != 0) settings.type else type!!, if (mask and 2 != 0) settings.thickness else thickness!!)
    }
}

class MaterialSettings(
    @JvmField val shade: AnyconsConfig.Material.Shade,
    @JvmField val thickness: AnyconsConfig.Material.Thickness,
) : IconStyle(AnyconsStyle.MATERIAL, listOf(shade, thickness), false, false, GLYPHS), IconStyle.Material {
    override fun getShade() = shade
    override fun getThickness() = thickness

    companion object {
        /** This style with one option changed, as Java callers ask for it: mask bit 1 keeps the shade, bit 2 the thickness. */
        @JvmStatic
        fun `copyWith$default`(settings: MaterialSettings, shade: AnyconsConfig.Material.Shade?, thickness: AnyconsConfig.Material.Thickness?, mask: Int) =
            MaterialSettings(if (mask and 1 != 0) settings.shade else shade!!, if (mask and 2 != 0) settings.thickness else thickness!!)
    }
}

class ChromaSettings(
    @JvmField val thickness: AnyconsConfig.OutlineChroma.Thickness,
    @JvmField val palette: AnyconsConfig.OutlineChroma.ColorPalette,
) : IconStyle(AnyconsStyle.OUTLINE_CHROMA, listOf(thickness, palette), false, false, GLYPHS), IconStyle.OutlineChroma {
    override fun getThickness() = thickness
    override fun getColorPalette() = palette

    companion object {
        /** This style with one option changed, as Java callers ask for it: mask bit 1 keeps the thickness, bit 2 the palette. */
        @JvmStatic
        fun `copyWith$default`(settings: ChromaSettings, thickness: AnyconsConfig.OutlineChroma.Thickness?, palette: AnyconsConfig.OutlineChroma.ColorPalette?, mask: Int) =
            ChromaSettings(if (mask and 1 != 0) settings.thickness else thickness!!, if (mask and 2 != 0) settings.palette else palette!!)
    }
}

class DotsSettings(
    @JvmField val shape: AnyconsConfig.Dots.Shape,
    @JvmField val palette: AnyconsConfig.Dots.ColorPalette,
) : IconStyle(AnyconsStyle.DOTS, listOf(shape, palette), false, false, 0), IconStyle.Dots {
    override fun getShape() = shape
    override fun getColorPalette() = palette

    companion object {
        /** This style with one option changed, as Java callers ask for it: mask bit 1 keeps the shape, bit 2 the palette. */
        @JvmStatic
        fun `copyWith$default`(settings: DotsSettings, shape: AnyconsConfig.Dots.Shape?, palette: AnyconsConfig.Dots.ColorPalette?, mask: Int) =
            DotsSettings(if (mask and 1 != 0) settings.shape else shape!!, if (mask and 2 != 0) settings.palette else palette!!)
    }
}

class StickerSettings(@JvmField val palette: AnyconsConfig.Sticker.ColorPalette) :
    IconStyle(AnyconsStyle.STICKER, listOf(palette), false, false, GLYPHS), IconStyle.Sticker {
    override fun getColorPalette() = palette
}

class WatercolorSettings(@JvmField val palette: AnyconsConfig.Watercolor.ColorPalette) :
    IconStyle(AnyconsStyle.WATERCOLOR, listOf(palette), false, false, GLYPHS), IconStyle.Watercolor {
    override fun getColorPalette() = palette
}

class BrightSettings(@JvmField val palette: AnyconsConfig.Bright.ColorPalette) :
    IconStyle(AnyconsStyle.BRIGHT, listOf(palette), false, false, GLYPHS), IconStyle.Bright {
    override fun getColorPalette() = palette
}

class MarbleSettings(@JvmField val palette: AnyconsConfig.Marble.ColorPalette) :
    IconStyle(AnyconsStyle.MARBLE, listOf(palette), false, false, 0)

/** The experimental styles have no options; their label carries the experimental notice. */
class HatchingSettings : IconStyle(AnyconsStyle.HATCHING, emptyList<Any>(), true, false, 0)

class GradientSettings : IconStyle(AnyconsStyle.GRADIENT, emptyList<Any>(), true, false, 0)

class StellarSettings : IconStyle(AnyconsStyle.Stellar, emptyList<Any>(), true, false, 0)
