package dralalio.launcher.theming.wallpapers

import kotlinx.serialization.Serializable

/**
 * One wallpaper of the remote collection's manifest: its id (the wallpaper's path in the
 * collection, without extension) and the category it is listed under.
 */
@Serializable
data class WallpaperInfo(val id: String, val category: String)
