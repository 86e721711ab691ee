package app.launcher

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import dralalio.launcher.R

/** A row with nothing to show but its layout: 10 a divider, 11 the gap after a category. */
class PlainViewHolder(view: View, @JvmField val kind: Int) : BaseViewHolder(view)

/** The title row of an opened wallpaper category. */
class CategoryHeaderViewHolder(
    @JvmField val adapter: WallpaperCollectionAdapter,
    view: View,
) : BaseItemViewHolder(view) {
    override fun bind(item: DisplayItem) {
        textView.text = (item as CategoryHeaderItem).categoryKey
    }
}

/**
 * The wallpaper collection's category clicks: kind 0 opens the category of the clicked card, kind 1
 * closes the category whose header was clicked.
 */
class AdapterItemAction(
    private val adapter: WallpaperCollectionAdapter,
    private val kind: Int,
) : (View, Any?) -> Unit {
    override fun invoke(view: View, item: Any?) {
        if (kind == 0) {
            adapter.setCategoryExpanded((item as CategoryThumbnailItem).wallpaper.category, true)
        } else {
            adapter.setCategoryExpanded((item as CategoryHeaderItem).categoryKey, false)
        }
    }
}

/**
 * A wallpaper of an opened category: its picture ([imageView], the view the expanded wallpaper
 * grows out of; its thumbnail loads while the activity lives) and its name, the last part of its id.
 */
class ExpandedWallpaperHolder(
    @JvmField val adapter: WallpaperCollectionAdapter,
    view: View,
) : BaseItemViewHolder(view) {
    @JvmField val imageView: ImageView = view.findViewById(R.id.wallpaper_thumbnail)
    @JvmField val nameView: TextView = view.findViewById(R.id.wallpaper_name)

    override fun bind(item: DisplayItem) {
        nameView.text = (item as WallpaperTileItem).wallpaper.id.substringAfterLast('/')
        adapter.activity.lifecycleScope.launch { LauncherStartupCoroutine(this@ExpandedWallpaperHolder, item, null, 7)(this) }
    }
}

/** A link tile of the wallpaper collection (a dialog sheet tile): its icon, title and summary. */
class SheetTileViewHolder(
    @JvmField val adapter: WallpaperCollectionAdapter,
    view: View,
) : BaseItemViewHolder(view) {
    @JvmField val iconView: ImageView = view.findViewById(R.id.icon_image_view)
    @JvmField val summaryView: TextView = view.findViewById(R.id.content_text_view)

    override fun bind(item: DisplayItem) {
        val action = item as ActionItem
        iconView.setImageResource(action.iconRes)
        textView.setText(action.titleRes)
        val summary = action.summaryRes
        summaryView.visibility = if (summary == null) View.GONE else View.VISIBLE
        if (summary != null) {
            summaryView.setText(summary)
        }
    }
}
