/*
 * Opens the wallpaper source and passes its stream to the system wallpaper manager, returning
 * setStream's result; use closes the stream even if setStream throws.
 */
package app.launcher

import android.app.WallpaperManager
import dralalio.launcher.theming.Theming
import kotlinx.coroutines.CoroutineScope

class SetWallpaperStream(
    private val stream: common.WallpaperSource,
    private val theming: Theming,
    private val which: Int?,
) : suspend (CoroutineScope) -> Int
{
    // A null which falls back to the system wallpaper flag; null means no crop hint, and true
    // allows backup.
    override suspend fun invoke(scope: CoroutineScope): Int = stream.open().use { stream ->
        theming.wallpaperManager.setStream(
            stream,
            null,
            true,
            which ?: WallpaperManager.FLAG_SYSTEM,
        )
    }
}
