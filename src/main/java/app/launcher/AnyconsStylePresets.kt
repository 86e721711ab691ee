package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle

/**
 * The built-in generated ("Anycons") styles as the look page's icon picker offers them: one per
 * [AnyconsStyle], each with the options the first commit's style list (loadLauncherPackages) gives
 * it, else the first entry of every option it has (the customise pages change them). A style's key
 * ("~nld.material.colored.bold") is the icon pack package it is stored under.
 */
object AnyconsStylePresets {
    @JvmStatic
    fun all(): List<IconStyle> = AnyconsStyle.entries.map(::preset)

    @JvmStatic
    fun preset(style: AnyconsStyle): IconStyle = when (style) {
        AnyconsStyle.MATERIAL -> MaterialSettings(AnyconsConfig.Material.Shade.VIVID, AnyconsConfig.Material.Thickness.BOLD)
        AnyconsStyle.STICKER -> StickerSettings(AnyconsConfig.Sticker.ColorPalette.entries.first())
        AnyconsStyle.DOTS -> DotsSettings(AnyconsConfig.Dots.Shape.DOT, AnyconsConfig.Dots.ColorPalette.APP_COLORS)
        AnyconsStyle.OUTLINE -> OutlineSettings(AnyconsConfig.Outline.FillType.NO_FILL, AnyconsConfig.Outline.Thickness.THIN)
        AnyconsStyle.WATERCOLOR -> WatercolorSettings(AnyconsConfig.Watercolor.ColorPalette.APP_COLORS)
        AnyconsStyle.BRIGHT -> BrightSettings(AnyconsConfig.Bright.ColorPalette.APP_COLORS)
        AnyconsStyle.OUTLINE_CHROMA -> ChromaSettings(AnyconsConfig.OutlineChroma.Thickness.BOLD, AnyconsConfig.OutlineChroma.ColorPalette.APP_COLORS)
        AnyconsStyle.Stellar -> StellarSettings()
        AnyconsStyle.MARBLE -> MarbleSettings(AnyconsConfig.Marble.ColorPalette.entries.first())
        AnyconsStyle.HATCHING -> HatchingSettings()
        AnyconsStyle.GRADIENT -> GradientSettings()
    }
}
