package core

import android.content.Context
import android.graphics.Color
import dralalio.launcher.themes.ThemeDefinition

/**
 * The part of a theme that styles the home screen itself: [layoutSpec] names the at-a-glance
 * style the theme brings (ThemeDefinition.atAGlanceStyleId).
 */
class HomeScreenStyle(@JvmField val layoutSpec: String)

/**
 * One page of the themes gallery: the catalog theme, its accent colour (parsed from the theme
 * colour), whether the user may apply it and the home-screen style it brings.
 */
class ThemeItem(
    @JvmField val position: Int,
    @JvmField val definition: ThemeDefinition,
    @JvmField val accentColor: Int,
    @JvmField val isUnlocked: Boolean,
    @JvmField val homeScreenStyle: HomeScreenStyle,
) {
    companion object {
        /**
         * One item per catalog theme, in catalog order. With [isPremium] every theme can be
         * applied; otherwise only the free ones.
         */
        @JvmStatic
        fun load(context: Context, themes: List<*>, isPremium: Boolean): List<ThemeItem> =
            themes.mapIndexed { index, theme ->
                val definition = theme as ThemeDefinition
                // An unparseable colour falls back to 0 rather than failing the whole list.
                val accent = try {
                    Color.parseColor(definition.themeColor)
                } catch (e: IllegalArgumentException) {
                    0
                }
                ThemeItem(
                    index,
                    definition,
                    accent,
                    isPremium || definition.isFreeTheme,
                    HomeScreenStyle(definition.atAGlanceStyleId),
                )
            }
    }
}
