/*
 * Runs wallpaper loading and saving on the IO dispatcher, handing each to a loader or a persist
 * job that receives this repository. It also maps a wallpaper to a stored item. The subtype fixes
 * the type label and the data string, the entity id is 0 and the crop is null. The background
 * color is a random int whose bit pattern marks dark theme wallpapers.
 */
package app.launcher

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class WallpaperRepository(val api: ThemeResolver) : WallpaperMapping {
    suspend fun loadCollection(wallpaperId: String) = withContext(Dispatchers.IO) {
        getCollectionForWallpaper(wallpaperId)
    }

    suspend fun persistWallpaper(wallpaper: Wallpaper) = withContext(Dispatchers.IO) {
        persistWallpaperState(wallpaper)
    }

    private suspend fun getCollectionForWallpaper(wallpaperId: String) = WallpaperLoader(this, wallpaperId).load()

    private suspend fun persistWallpaperState(wallpaper: Wallpaper) = PersistWallpaperJob(this, wallpaper)()

    private fun WallpaperItem(entityId: Int, wallpaperId: String, wallpaperType: String, wallpaperData: String,
            backgroundColor: Int, crop: String?) = WallpaperEntity(entityId, wallpaperId, wallpaperType, wallpaperData, backgroundColor, crop)

    internal fun Wallpaper.toWallpaperItem(): WallpaperItem {
        // This when has no else, so its four branches must cover every Wallpaper subtype; a new
        // subtype fails to compile here and in the data branch below.
        val type = when (this) {
            is ExternalWallpaper -> WallpaperType.EXTERNAL_WALLPAPER
            is CollectionWallpaper -> WallpaperType.WALLPAPER_COLLECTION
            is ThemeWallpaper -> WallpaperType.THEME_WALLPAPER
            is UserWallpaper -> WallpaperType.USER_WALLPAPER
        }
        return WallpaperItem(
            0,
            wallpaperId = wallpaperId,
            wallpaperType = type.label,
            wallpaperData = when (this) {
                is ExternalWallpaper -> this.id.toString()
                is CollectionWallpaper -> collection.value.name
                is ThemeWallpaper -> theme.value.name
                is UserWallpaper -> file.toString()
            },
            // Dark theme wallpapers get all 0x2a bits set; any other value must not have them all set.
            backgroundColor = if (this is ThemeWallpaper && isDark) {
                RandomProvider.source.nextInt() or 0x2a
            } else {
                val color = RandomProvider.source.nextInt()
                if ((color and 0x2a) == 0x2a) {
                    // Otherwise one of these masks clears at least one of those bits, along with
                    // every bit above the low six. toUInt keeps the remainder in 0..5 even for
                    // negative colors. Example: color 42 gives 42 % 6 = 0 and mask 61, so the
                    // result is 40, which lacks the 2 bit.
                    color and when ((color.toUInt() % 6u).toInt()) {
                        0 -> 61
                        1 -> 55
                        2 -> 31
                        3 -> 53
                        4 -> 23
                        5 -> 21
                        else -> error("could not generate resource id")
                    }
                } else {
                    color
                }
            },
            null
        )
    }
}
