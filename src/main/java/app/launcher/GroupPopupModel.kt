package app.launcher

import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.R

/**
 * The head row of a popup opened away from the home screen (search, all apps): the item it was
 * opened on, and the notifications of the group it belongs to, shown as cards.
 */
class GroupPopupModel(
    @JvmField val anchorItem: AppItem,
    @JvmField val items: List<NotificationInfo>,
    @JvmField val cardFactory: FirstValue,
    @JvmField val popupCallbacks: PopupCallbacks
) : ListItem3(SinglePopupModel.VIEW_TYPE) {

    override fun bindContent(iconSource: IconSource) {
        val view = iconSource.itemView
        view.findViewById<TextView>(R.id.header_text_view)?.text = anchorItem.label
        view.findViewById<ImageView>(R.id.icon_image_view)?.setImageDrawable(anchorItem.cachedIcon)
    }
}
