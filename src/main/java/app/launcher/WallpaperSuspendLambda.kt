package app.launcher

import android.app.Activity
import android.app.WallpaperManager
import android.widget.Toast
import coil3.SingletonImageLoader
import coil3.asDrawable
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import com.google.android.material.floatingactionbutton.FloatingActionButton
import common.DrawableWallpaperSource
import common.collectionWallpaperUrl
import dralalio.launcher.R
import dralalio.launcher.themes.ThemeWallpaper
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import dralalio.launcher.theming.wallpapers.WallpaperInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sets the wallpaper shown in the collection (WallpaperApplyClick, kind 5): [activity] the
 * WallpaperCollectionActivity, [wallpaper] its WallpaperInfo. The wallpaper's picture (its
 * collection path under the backend's "wallpapers/" folder, as the expanded view loads it) is
 * downloaded and decoded by coil and set on the home and lock screens through the WallpaperManager
 * (DrawableWallpaperSource); a failed download says so. The large button the click hid shows again, while the preview is open.
 */
class WallpaperSuspendLambda(
    private val activity: Any,
    private val wallpaper: Any,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = activity as Activity
        val info = wallpaper as WallpaperInfo
        val path = ThemeWallpaper.WallpaperCollection(info.id.substringBefore('/'), info.id.substringAfter('/'), null).path
        val url = collectionWallpaperUrl(path)
        val result = SingletonImageLoader.get(context)
            .execute(ImageRequest.Builder(context).data(url.toString()).allowHardware(false).build())
        if (result is SuccessResult) {
            val source = DrawableWallpaperSource(result.image.asDrawable(context.resources))
            withContext(Dispatchers.IO) { source.setOn(WallpaperManager.getInstance(context), null) }
        } else {
            Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show()
        }
        // A preview closed meanwhile (back: its back callback is off) leaves the collection without the large button.
        if ((context as WallpaperCollectionActivity).backPressCallback.isEnabled) context.findViewById<FloatingActionButton>(R.id.large_fab).show()
    }
}
