package common

import android.app.WallpaperColors
import android.content.Context
import android.view.ContextThemeWrapper
import dralalio.launcher.R
import dralalio.launcher.theming.ThemeManager
import dralalio.launcher.theming.WallpaperColorPalette

/** Picks the home screen's themes from its [manager]'s settings. */
class HomeThemeResolver(@JvmField val manager: ThemeManager) {
    companion object {
        /**
         * The base theme of a home context. Its colours are not part of the style: the palette
         * made from [primary] is applied over it at run time, so every primary shares this base.
         */
        @JvmStatic
        fun themeFor(@Suppress("UNUSED_PARAMETER") primary: Int): Int = R.style.BaseHomeTheme
    }
}

/** A context wrapped in the home theme [themeRes]. */
class ThemedContext(base: Context, @JvmField val themeRes: Int) : ContextThemeWrapper(base, themeRes)

/**
 * Whether home text is drawn dark: mode 1 light, mode 2 dark, mode 0 (automatic) dark when the
 * wallpaper says it supports dark text.
 */
object DarkTextResolver {
    @JvmStatic
    fun resolve(mode: Int, palette: WallpaperColorPalette): Boolean = when (mode) {
        1 -> false
        2 -> true
        else -> (palette.colorHints and WallpaperColors.HINT_SUPPORTS_DARK_TEXT) != 0
    }
}

/** The inputs a theme palette was made from (wallpaper, system accent, override, text mode). */
data class PaletteKey(val wallpaper: Int, val systemAccent: Int, val colorOverride: Int, val textMode: Int)
