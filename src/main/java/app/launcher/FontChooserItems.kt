package app.launcher

import dralalio.launcher.R
import dralalio.launcher.text.RemoteFont
import java.io.File

/** The selected downloaded font (font type 4) as a row of the font chooser, drawn in [spec]. */
data class RemoteFontOption(@JvmField val font: RemoteFont, @JvmField val spec: TextStyleSpec?) : FontOption()

/** An imported font file as a row of the font chooser. */
data class LocalFontOption(@JvmField val file: File) : FontOption()

/** The row of the selected imported font (font type 1). */
object CustomFontFileOption : FontOption()

/** The "See all" row under the built-in fonts. */
object BuiltInFontsExpand : FontOption()

/** The "See all" row under the user's own fonts. */
object CustomFontsExpand : FontOption()

/** The "Add font" row (imports a font file). */
object AddFontItem : FontOption()

/** The "Font size" row, which shows the main font scale's option. */
object FontScaleItem : FontOption()

/**
 * The main font scales (MAIN_FONT_SCALE) the font chooser names and its "Font size" dialog
 * (FontScaleTask) offers; the chooser shows the one nearest the stored scale. The default is 1
 * (FontManager's default); the code names no other, so the others are plain steps around it.
 */
enum class FontScaleOptions(@JvmField val scale: Float, @JvmField val labelRes: Int) {
    SMALL(0.85f, R.string.font_scale_small),
    DEFAULT(1f, R.string.option_default),
    LARGE(1.15f, R.string.font_scale_large),
    EXTRA_LARGE(1.3f, R.string.font_scale_extra_large),
}
