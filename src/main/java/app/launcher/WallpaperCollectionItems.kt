package app.launcher

import dralalio.launcher.R
import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint
import dralalio.launcher.backend.weather.model.MinutelyWeatherDataPoint
import dralalio.launcher.theming.wallpapers.WallpaperInfo

/**
 * An entry of the wallpaper collection list: the layout it is drawn with, and its place in the
 * list, which the adapter sets once when it lays the list out.
 */
abstract class CollectionItem(@JvmField var sortIndex: SortIndex? = null) : DisplayItem

/**
 * A place in the wallpaper collection list: the block (1 the items above the categories, 2 the
 * categories, 3 the links below them) and the index inside it.
 */
data class SortIndex(@JvmField val block: Int, @JvmField val index: Int) : Comparable<SortIndex> {
    override fun compareTo(other: SortIndex): Int =
        compareValuesBy(this, other, SortIndex::block, SortIndex::index)
}

/** The card shown when the collection could not be loaded; its button runs [action]. */
class ErrorItem(@JvmField val action: Runnable) : CollectionItem() {
    override val layoutId get() = R.layout.wallpaper_collection_text_card
}

/** One wallpaper of an opened category. */
class WallpaperTileItem(@JvmField val wallpaper: WallpaperInfo, sortIndex: SortIndex?) : CollectionItem(sortIndex) {
    override val layoutId get() = R.layout.wallpaper_collection_wallpaper_tile
}

/** The title row of an opened category. */
class CategoryHeaderItem(@JvmField val categoryKey: String, sortIndex: SortIndex?) : CollectionItem(sortIndex) {
    override val layoutId get() = R.layout.wallpaper_collection_category_header
}

/** A closed category: one card with the picture of its first wallpaper. */
class CategoryThumbnailItem(@JvmField val wallpaper: WallpaperInfo, sortIndex: SortIndex?) : CollectionItem(sortIndex) {
    override val layoutId get() = R.layout.wallpaper_collection_category_thumbnail
}

/** The gap after an opened category (and above the links). */
class CategorySpacerItem(@JvmField val categoryKey: String, sortIndex: SortIndex?) : CollectionItem(sortIndex) {
    override val layoutId get() = R.layout.wallpaper_collection_category_spacer
}

/**
 * A category of the collection: its wallpapers, the header and spacer shown around them when it
 * is open, and the card shown in their place when it is closed (spacer is null for the last one).
 */
class WallpaperCategory(
    @JvmField val categoryKey: String,
    @JvmField val childItems: List<WallpaperTileItem>,
    @JvmField val header: CategoryHeaderItem,
    @JvmField val collapsedItem: CategoryThumbnailItem,
    @JvmField val spacer: CategorySpacerItem?,
)

/** How many action tiles stand in one group, so each tile can tell its place (rank) in it. */
class IndexedSelection(@JvmField val size: Int)

/**
 * The collection's orders: 18 the categories by name, 19 a category's wallpapers by id. The
 * weather's: 20 its hourly points, 21 its minutely points, by time.
 */
class NaturalOrder(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        if (kind == 20) {
            compareValues((a as HourlyWeatherDataPoint).time, (b as HourlyWeatherDataPoint).time)
        } else if (kind == 21) {
            compareValues((a as MinutelyWeatherDataPoint).time, (b as MinutelyWeatherDataPoint).time)
        } else if (kind == 18) {
            compareValues((a as Map.Entry<*, *>).key as String, (b as Map.Entry<*, *>).key as String)
        } else {
            compareValues((a as WallpaperTileItem).wallpaper.id, (b as WallpaperTileItem).wallpaper.id)
        }
}

/** The colours of a category card: its name, the card ripple, the name's shadow and scrim, the card, and the icon. */
class ColorScheme(
    @JvmField val textColor: Int,
    @JvmField val rippleColor: Int,
    @JvmField val shadowColor: Int,
    @JvmField val backgroundTint: Int,
    @JvmField val iconTint: Int,
)
