/*
 * Looks up a wallpaper id for a file through the manager's theme source and reports the outcome as
 * a ResultBox instead of throwing. The lookup uses the location's colour attribute, and a success
 * pairs the id with the configured parameters.
 */
package app.launcher

import dralalio.launcher.theming.ThemeSource
import dralalio.launcher.theming.wallpaper.WallpaperException
import dralalio.launcher.theming.wallpaper.management.WallpaperManagement

import java.io.File

class WallpaperSetter(
    private val wallpaperManager: WallpaperManagement,
    private val wallpaperFile: File,
    private val wallpaperLocation: WallpaperLocation,
    private val parameters: WallpaperParameters,
) : WallpaperIdKey {
    override suspend fun setWallpaper(): ResultBox {
        val wallpaperId = (wallpaperManager.themeSource as ThemeSource).getWallpaperIdFromFile(
            wallpaperFile,
            wallpaperLocation.colorAttr,
        )
        // A lookup failure is wrapped as SystemSetWallpaperFailed inside Failure, so callers must
        // inspect the box.
        val error = wallpaperId.exceptionOrNull()
        return ResultBox(
            if (error != null) {
                Failure(
                    WallpaperException.SystemSetWallpaperFailed(error)
                )
            } else {
                SuccessfulIconChange(
                    parameters.config,
                    wallpaperId.getOrThrow(),
                )
            }
        )
    }
}
