package app.launcher

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The wallpaper collection's load, as its onCreate and its retry launch it (kind 0, the one kind
 * built): ExpansionFallback runs it when a tapped tile has no picture, i.e. the collection's
 * pictures did not load, so the collection is loaded again.
 */
class ExpansionBlock(
    private val activity: WallpaperCollectionActivity,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        WallpaperCollectionActivity.loadWallpapers(activity)
    }
}
