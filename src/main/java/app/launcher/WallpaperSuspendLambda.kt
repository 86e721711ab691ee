package app.launcher

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Sets the wallpaper shown in the collection (WallpaperApplyClick, kind 5): [activity] the WallpaperCollectionActivity, [wallpaper] its WallpaperInfo. */
class WallpaperSuspendLambda(
    private val activity: Any,
    private val wallpaper: Any,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        throw UnsupportedOperationException("WallpaperSuspendLambda: setting a collection wallpaper is not in these sources")
    }
}
