package app.launcher

import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.R

/**
 * An app listed in an app popup (the popup's item or one of the apps it groups): its icon and
 * name, at [index] among the listed apps; a tap sends it through the event channel (ListItem3.handleClick),
 * which nothing receives.
 */
open class ItemModel(
    @JvmField val context: AppItem,
    item: AppItem,
    @JvmField val index: Int,
    @JvmField val showExtras: Boolean,
    @JvmField val cardFactory: FirstValue
) : BaseAppListItem(VIEW_TYPE, item) {

    override fun bindContent(iconSource: IconSource) {
        val view = iconSource.itemView
        view.findViewById<TextView>(R.id.header_text_view)?.text = app.label
        view.findViewById<ImageView>(R.id.icon_image_view)?.setImageDrawable(app.cachedIcon)
    }

    companion object {
        /** The popup's app row (popup_tile_default). */
        const val VIEW_TYPE = 47
    }
}
