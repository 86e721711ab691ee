package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle

/*
 * The settings of each generated ("Anycons") icon style: the style and its chosen options, which
 * IconStyle joins into the key the launcher stores ("~nld.material.colored.bold").
 * ThemeIconFactory.parse reads such a key back into one of these.
 */

class OutlineSettings(
    @JvmField val type: AnyconsConfig.Outline.FillType,
    @JvmField val thickness: AnyconsConfig.Outline.Thickness,
) : IconStyle(AnyconsStyle.OUTLINE, listOf(type, thickness), false, false, 0)

class MaterialSettings(
    @JvmField val shade: AnyconsConfig.Material.Shade,
    @JvmField val thickness: AnyconsConfig.Material.Thickness,
) : IconStyle(AnyconsStyle.MATERIAL, listOf(shade, thickness), false, false, 0)

class ChromaSettings(
    @JvmField val thickness: AnyconsConfig.OutlineChroma.Thickness,
    @JvmField val palette: AnyconsConfig.OutlineChroma.ColorPalette,
) : IconStyle(AnyconsStyle.OUTLINE_CHROMA, listOf(thickness, palette), false, false, 0)

class DotsSettings(
    @JvmField val shape: AnyconsConfig.Dots.Shape,
    @JvmField val palette: AnyconsConfig.Dots.ColorPalette,
) : IconStyle(AnyconsStyle.DOTS, listOf(shape, palette), false, false, 0)

class StickerSettings(@JvmField val palette: AnyconsConfig.Sticker.ColorPalette) :
    IconStyle(AnyconsStyle.STICKER, listOf(palette), false, false, 0)

class WatercolorSettings(@JvmField val palette: AnyconsConfig.Watercolor.ColorPalette) :
    IconStyle(AnyconsStyle.WATERCOLOR, listOf(palette), false, false, 0)

class BrightSettings(@JvmField val palette: AnyconsConfig.Bright.ColorPalette) :
    IconStyle(AnyconsStyle.BRIGHT, listOf(palette), false, false, 0)

class MarbleSettings(@JvmField val palette: AnyconsConfig.Marble.ColorPalette) :
    IconStyle(AnyconsStyle.MARBLE, listOf(palette), false, false, 0)

/** The experimental styles have no options; their label carries the experimental notice. */
class HatchingSettings : IconStyle(AnyconsStyle.HATCHING, emptyList<Any>(), true, false, 0)

class GradientSettings : IconStyle(AnyconsStyle.GRADIENT, emptyList<Any>(), true, false, 0)

class StellarSettings : IconStyle(AnyconsStyle.Stellar, emptyList<Any>(), true, false, 0)
