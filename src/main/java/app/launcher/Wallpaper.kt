package app.launcher

import java.util.UUID
import kotlin.random.Random

/**
 * A wallpaper as the wallpaper table stores it (WallpaperRepository writes it, WallpaperLoader reads it back):
 * one row per wallpaper id, its kind in the type column, its data (id, name or file) in the data column.
 */
sealed interface Wallpaper {
    /** The row's id column: the wallpaper's kind and what it is made from, so one wallpaper keeps one id. */
    val wallpaperId: String
        get() = when (this) {
            is ExternalWallpaper -> "${WallpaperType.EXTERNAL_WALLPAPER.kind}:$id"
            is CollectionWallpaper -> "${WallpaperType.WALLPAPER_COLLECTION.kind}:${collection.value.name}"
            is ThemeWallpaper -> "${WallpaperType.THEME_WALLPAPER.kind}:${theme.value.name}"
            is UserWallpaper -> "${WallpaperType.USER_WALLPAPER.kind}:$file"
        }
}

/** A wallpaper set from outside the launcher, by its number. */
class ExternalWallpaper(val id: Int) : Wallpaper

/** A wallpaper of the collection, by its name. */
class CollectionWallpaper(val collection: WallpaperResolver) : Wallpaper

/** A theme's wallpaper, by the theme's name; the dark/free flag is kept in the row's resource_id. */
class ThemeWallpaper(params: WallpaperResolver, freeThem: Boolean) : Wallpaper {
    val theme = params
    val isDark = freeThem
}

/** A picture the user chose, by its file's UUID. */
class UserWallpaper(val file: UUID) : Wallpaper

// WallpaperLoader's names for the same kinds.
typealias WallpaperIdSeed = ExternalWallpaper
typealias ImageWallpaper = ThemeWallpaper
typealias ResolvedWallpaper = CollectionWallpaper
typealias WallpaperUuid = UserWallpaper

/** A named theme or collection a wallpaper row points at (value.name is the row's data). */
class WallpaperResolver(@JvmField val value: ResolverSource)

/** The stored name of a theme or collection. */
class ResolverSource(source: ImageSource) {
    val name: String = source.value
}

/** The kinds of the wallpaper table's type column (WallpaperLoader's names; WallpaperRepository's in the companion). */
enum class WallpaperType {
    RESOURCE_ID, IMAGE, COLOR, DYNAMIC;

    /** The string the type column stores for this kind: its name in lower case (WallpaperLoader matches it). */
    val kind: String
        get() = name.lowercase()
    val label: String
        get() = kind

    companion object {
        val EXTERNAL_WALLPAPER get() = RESOURCE_ID
        val THEME_WALLPAPER get() = IMAGE
        val WALLPAPER_COLLECTION get() = COLOR
        val USER_WALLPAPER get() = DYNAMIC
    }
}

/** A wallpaper table row (WallpaperRepository builds it by its Kotlin parameter names). */
typealias WallpaperItem = WallpaperEntity

/** The random numbers the wallpaper rows' colours are drawn from. */
object RandomProvider {
    val source: Random get() = Random
}
