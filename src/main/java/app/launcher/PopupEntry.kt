package app.launcher

import android.text.format.DateUtils
import android.widget.TextView
import dralalio.launcher.R

/**
 * A notification listed in an app popup (a notification preview tile): the notification, the app
 * item the popup is for, what was read of it (title, text, reply action), how it was loaded,
 * whether it may be answered and swiped away, and the collaborators the tile's actions use.
 */
class PopupEntry(
    @JvmField val notificationId: NotificationItem,
    @JvmField val packageId: AppItem,
    popup: DefaultNotificationLoader.PopupData,
    @JvmField val loadOptions: LoadOptions,
    @JvmField val allowReply: Boolean,
    @JvmField val allowDismiss: Boolean,
    @JvmField val parentViewId: Any?,
    @JvmField val childCount: Any?,
    @JvmField val iconPackage: Any?,
    @JvmField val positionInfo: Any?
) : ListItem3(VIEW_TYPE) {

    @JvmField
    val source: DefaultNotificationLoader.PopupData = popup

    override fun bindContent(iconSource: IconSource) {
        val tile = iconSource as NotificationPreviewTileViewModel
        tile.appNameText.text = packageId.label
        tile.timeText.text = DateUtils.getRelativeTimeSpanString(notificationId.statusBarNotification.postTime)
        tile.itemView.findViewById<TextView>(R.id.header_text_view)?.text = source.title
        tile.contentTextView.text = source.text
    }

    override fun isSameItem(other: ListItem3): Boolean =
        other is PopupEntry && other.notificationId.keyHash == notificationId.keyHash

    companion object {
        /** The notification preview tile. */
        const val VIEW_TYPE = 43
    }
}
