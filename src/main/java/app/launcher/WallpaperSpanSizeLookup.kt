package app.launcher

import androidx.recyclerview.widget.GridLayoutManager
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity

/**
 * Spans of the wallpaper collection grid: a wallpaper or a closed category's card takes
 * [cardSpan] columns, every other row (headers, spacers, links, the error card) the whole width.
 */
class WallpaperSpanSizeLookup(
    private val activity: WallpaperCollectionActivity,
    private val layoutManager: GridLayoutManager,
    private val cardSpan: Int,
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        when (activity.wallpaperAdapter.items[position]) {
            is WallpaperTileItem, is CategoryThumbnailItem -> cardSpan
            else -> layoutManager.spanCount
        }
}
