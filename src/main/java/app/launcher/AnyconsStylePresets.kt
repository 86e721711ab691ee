package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle

/**
 * The built-in generated ("Anycons") styles as the look page's icon picker offers them: one per
 * [AnyconsStyle], each with the first entry of every option it has (the customise pages change
 * them). A style's key ("~nld.material.light.thin") is the icon pack package it is stored under.
 */
object AnyconsStylePresets {
    @JvmStatic
    fun all(): List<IconStyle> = AnyconsStyle.entries.map(::preset)

    @JvmStatic
    fun preset(style: AnyconsStyle): IconStyle = when (style) {
        AnyconsStyle.MATERIAL -> MaterialSettings(AnyconsConfig.Material.Shade.entries.first(), AnyconsConfig.Material.Thickness.entries.first())
        AnyconsStyle.STICKER -> StickerSettings(AnyconsConfig.Sticker.ColorPalette.entries.first())
        AnyconsStyle.DOTS -> DotsSettings(AnyconsConfig.Dots.Shape.entries.first(), AnyconsConfig.Dots.ColorPalette.entries.first())
        AnyconsStyle.OUTLINE -> OutlineSettings(AnyconsConfig.Outline.FillType.entries.first(), AnyconsConfig.Outline.Thickness.entries.first())
        AnyconsStyle.WATERCOLOR -> WatercolorSettings(AnyconsConfig.Watercolor.ColorPalette.entries.first())
        AnyconsStyle.BRIGHT -> BrightSettings(AnyconsConfig.Bright.ColorPalette.entries.first())
        AnyconsStyle.OUTLINE_CHROMA -> ChromaSettings(AnyconsConfig.OutlineChroma.Thickness.entries.first(), AnyconsConfig.OutlineChroma.ColorPalette.entries.first())
        AnyconsStyle.Stellar -> StellarSettings()
        AnyconsStyle.MARBLE -> MarbleSettings(AnyconsConfig.Marble.ColorPalette.entries.first())
        AnyconsStyle.HATCHING -> HatchingSettings()
        AnyconsStyle.GRADIENT -> GradientSettings()
    }
}
