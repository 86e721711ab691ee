package app.launcher

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The wallpaper collection's reload, as its error card's retry (WallpaperLoadRetry, kind 4) builds
 * it. The kinds no caller builds are in WallpaperLoadingCoroutineOrphans.
 */
class WallpaperLoadingCoroutine(
    private val activity: WallpaperCollectionActivity,
) : suspend (CoroutineScope) -> Unit {
    /** As Java builds it, the way it builds a suspend lambda: the completion is unused. */
    constructor(activity: WallpaperCollectionActivity, completion: Continuation<*>?, kind: Int) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = loadWallpapers()

    suspend fun loadWallpapers() {
        WallpaperCollectionActivity.loadWallpapers(activity)
    }
}
