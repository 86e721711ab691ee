package app.launcher

import android.graphics.drawable.Drawable
import androidx.core.graphics.PathParser
import androidx.core.graphics.drawable.toBitmap
import common.currentState
import dralalio.launcher.theming.ThemeManager
import org.koin.java.KoinJavaComponent

/**
 * App icons in the Anycons style chosen as icon pack (IconPackManager's selection, a "~nld." style
 * key): the style's icon for the app (its own glyph, its category's or the unknown-app one, as
 * ShortcutIconResolver picks it) drawn in the theme's primary colour over the app's own icon, in
 * the chosen icon shape (ICON_SHAPE, IconConfig) at the launcher's stored icon size (IconSizeManager).
 */
internal object AnyconsAppIcons {
    /** The provider of the last style, shape and theme colour drawn, kept while they stay selected. */
    @Volatile
    private var provider: Pair<String, ShortcutIconResolver>? = null

    /** Null while no usable Anycons style is selected (the app keeps its own icon). */
    suspend fun draw(iconPacks: IconPackManager, item: AppItem2, own: Drawable): BitmapIcon? {
        val key = iconPacks.getSelectedIconPackPackage() ?: return null
        if (!AnyconsIconPack.isAnyconsPack(key)) return null
        val source = iconPacks.loadIconPack(key) as? AnyconsIconSource ?: return null
        val style = source.pack.info.style ?: return null
        val size = KoinJavaComponent.get<IconSizeManager>(IconSizeManager::class.java).getStoredMaxIconSize()
        val icon = providerFor(key, style).loadAppIcon(item.component, { own }, size, false) ?: return null
        return BitmapIcon(icon.toBitmap(size, size))
    }

    private fun providerFor(key: String, style: IconStyle): ShortcutIconResolver {
        val shape = KoinJavaComponent.get<IconConfig>(IconConfig::class.java).iconShape
        val clip = ClipShape.values().firstOrNull { it.id == shape }
        val path = clip?.let { PathParser.createPathFromPathData(it.pathData) } ?: DefaultPathFactory.create()
        val themes = KoinJavaComponent.get<ThemeManager>(ThemeManager::class.java)
        val primary = themes.themeColorPalette.primary
        val drawn = "$key $shape $primary ${themes.themeStyleRes} ${themes.cachedIsHomeInDarkMode.get()}"
        provider?.let { if (it.first == drawn) return it.second }
        // The home's own colours (its text colour, light or dark), as the first commit's renderers take them.
        val context = themes.currentState
        val made = ShortcutIconResolver(style, key, context, primary, path)
        provider = drawn to made
        return made
    }
}
