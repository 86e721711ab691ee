package app.launcher

import android.widget.ImageView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.ErrorResult
import coil3.request.ImageResult
import coil3.request.SuccessResult
import coil3.request.target
import common.collectionWallpaperUrl
import dralalio.launcher.themes.ThemeWallpaper
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import dralalio.launcher.theming.wallpapers.WallpaperInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Loads a picture of the wallpaper collection into its view; kind picks which: 5 the tapped
 * wallpaper ([item] a WallpaperInfo) into the activity's expanded view, 6 a closed category card
 * ([owner] its ItemViewHolder2) the thumbnail of the category's first wallpaper (its no-internet icon
 * shown when that fails), 7 a wallpaper tile
 * of an opened category ([owner] its ExpandedWallpaperHolder) its thumbnail. A wallpaper's
 * pictures are its collection paths (thumb and path of [ThemeWallpaper.WallpaperCollection] for its
 * id "library/item") under the backend's "wallpapers/" folder, beside the collection's manifest.
 */
class LauncherStartupCoroutine(
    private val owner: Any,
    private val item: Any,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> ImageResult {

    override suspend fun invoke(scope: CoroutineScope): ImageResult {
        if (kind == 7) {
            val tile = owner as ExpandedWallpaperHolder
            return load(tile.imageView, collectionWallpaper((item as WallpaperTileItem).wallpaper).thumb)
        }
        if (kind != 5) {
            val holder = owner as ItemViewHolder2
            val result = load(holder.iconView, collectionWallpaper((item as CategoryThumbnailItem).wallpaper).thumb)
            // A card whose picture did not load shows its no-internet icon: the load's failure path (LauncherCoroutine 14).
            if (result is ErrorResult) (holder.headerOrScope as CoroutineScope).launch(block = LauncherCoroutine(holder, null, 14) as suspend CoroutineScope.() -> Unit)
            return result
        }
        val activity = owner as WallpaperCollectionActivity
        val wallpaper = item as WallpaperInfo
        // Until its picture stands there is no wallpaper to set (not the one shown before).
        activity.currentWallpaper = null
        val result = load(activity.expandedWallpaperView, collectionWallpaper(wallpaper).path)
        // Once the picture stands, it is the wallpaper the large button sets.
        if (result is SuccessResult) {
            activity.currentWallpaper = wallpaper
            activity.loadPending = true
        }
        activity.loadingAnimationView.fadeOut()
        return result
    }

    private fun collectionWallpaper(wallpaper: WallpaperInfo) =
        ThemeWallpaper.WallpaperCollection(wallpaper.id.substringBefore('/'), wallpaper.id.substringAfter('/'), null)

    /** Shows the picture at [path] in [view] through coil's app-wide loader; a failed download ends as coil's ErrorResult. */
    private suspend fun load(view: ImageView, path: String): ImageResult {
        val url = collectionWallpaperUrl(path)
        val request = ImageRequest.Builder(view.context).data(url.toString()).target(view).build()
        return SingletonImageLoader.get(view.context).execute(request)
    }
}
