/*
 * Looks up a wallpaper id for the file and target screen through the theme manager, returning it
 * with the settings' config as a success or a wrapped failure.
 */
package app.launcher

import dralalio.launcher.theming.ThemeManager
import dralalio.launcher.theming.wallpaper.WallpaperException
import dralalio.launcher.theming.wallpaper.management.WallpaperManager
import java.io.File

class WallpaperSetter2(
    val manager: WallpaperManager,
    val file: File,
    val screen: WallpaperScreen,
    val settings: WallpaperSettings,
) : WallpaperIdKey {

    override suspend fun setWallpaper(): ResultBox {
        val wallpaperIdResult = (manager.themeSource as ThemeManager).getWallpaperIdFromFile(
            file = file,
            which = ColorAttrUtils.toScreenId(screen)
        )

        // A failed lookup returns early from setWallpaper with the cause wrapped in
        // SystemSetWallpaperFailed.
        val wallpaperId = wallpaperIdResult.getOrElse { e: Throwable ->
            return Failure.err(
                error = WallpaperException.SystemSetWallpaperFailed(cause = e),
            )
        }

        return UploadConfig(settings.config, wallpaperId).ok()
    }
}
