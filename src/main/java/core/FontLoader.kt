package core

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import app.launcher.CallbackList
import app.launcher.TextSource
import dralalio.launcher.R
import dralalio.launcher.text.RemoteFont
import dralalio.launcher.themes.ThemeFont

/**
 * The app's bundled fonts, by the font type FontManager stores: the Pro set (3) is set in Josefin
 * Sans, the app's default set (2) in Work Sans.
 */
class AssetRepository(private val context: Context) {
    fun typeface(fontType: Int): Typeface? = when (fontType) {
        3 -> ResourcesCompat.getFont(context, R.font.josefin_sans)
        else -> ResourcesCompat.getFont(context, R.font.work_sans_medium)
    }
}

/** A theme font the app carries: selecting it sets FontManager's font type to [fontId]. */
class LocalFont(@JvmField val fontId: Int)

/** A theme font of the backend's catalogue, already fetched to the device. */
class DownloadedFont(@JvmField val font: RemoteFont, @JvmField val typeface: Typeface)

/** The typefaces the theme previews have loaded, by font key. */
class TypefaceCache {
    @JvmField val entries = HashMap<String, Typeface>()
}

/** Holds the typeface cache the font loaders of one gallery share. */
class TypefaceCacheHolder(@JvmField val cache: TypefaceCache)

/** The font loaders alive at present; a loader leaves it when its screen goes away. */
class DefaultFontRegistry {
    @JvmField val loaders = Loaders()

    class Loaders : CallbackList() {
        fun unregister(loader: Any) = remove(loader)
    }
}

/** What a font loader is built from, as the dependency graph hands it out. */
class FontLoaderDependencies(
    @JvmField val registry: DefaultFontRegistry,
    @JvmField val cache: TypefaceCacheHolder,
    @JvmField val downloader: TextSource,
)

/**
 * Turns a theme's font into something the font manager can select (a bundled [LocalFont] or a
 * fetched [DownloadedFont]) and gives the previews the typeface of a theme font.
 */
class FontLoader(
    private val assets: AssetRepository,
    @JvmField val registry: DefaultFontRegistry,
    @JvmField val cacheHolder: TypefaceCacheHolder,
    private val downloader: TextSource,
) {
    init {
        registry.loaders.register(this)
    }

    /** Default is the app's font set (type 2), Pro the Pro set (type 3); a remote font is fetched. */
    suspend fun resolve(font: ThemeFont): Result<Any> = when (font) {
        is ThemeFont.Remote -> downloader.fetchFontFile(font.font).map { DownloadedFont(it.font, it.typeface) }
        is ThemeFont.Pro -> Result.success(LocalFont(3))
        else -> Result.success(LocalFont(2))
    }

    /** The typeface a preview shows [font] in, loaded once per gallery; null while it can't be had. */
    suspend fun typeface(font: ThemeFont): Typeface? {
        val key = font.toString()
        cacheHolder.cache.entries[key]?.let { return it }
        val typeface = when (val resolved = resolve(font).getOrNull()) {
            is LocalFont -> assets.typeface(resolved.fontId)
            is DownloadedFont -> resolved.typeface
            else -> null
        } ?: return null
        cacheHolder.cache.entries[key] = typeface
        return typeface
    }
}
