package app.launcher

import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.backup.widgets.WidgetRestorer

/**
 * The head row of an app's popup on the home screen: the app with its group of notifications.
 * The popup manager dismisses the app's notifications through it, and its widgets are
 * restored through the widget restorer when they could not be bound.
 */
class SinglePopupModel(
    @JvmField val popupItem: AppItem,
    @JvmField val groupItems: List<NotificationInfo>,
    @JvmField val dismissHandler: PopupManager,
    @JvmField val popupCallbacks: PopupCallbacks,
    @JvmField val widgetRestorer: WidgetRestorer?
) : ListItem3(VIEW_TYPE) {

    override fun bindContent(iconSource: IconSource) {
        val view = iconSource.itemView
        view.findViewById<TextView>(R.id.header_text_view)?.text = popupItem.label
        view.findViewById<ImageView>(R.id.icon_image_view)?.setImageDrawable(popupItem.cachedIcon)
    }

    companion object {
        /** The popup's default tile. */
        const val VIEW_TYPE = 55
    }
}
