package app.launcher

import android.app.Notification
import android.app.RemoteInput

/**
 * Reads what a popup shows of a notification: its title and text (not while the device locks
 * them away) and, when the notification can be answered, its reply action as the popup to reply
 * through.
 */
object DefaultNotificationLoader {

    class PopupData(
        @JvmField val item: NotificationItem,
        @JvmField val title: CharSequence?,
        @JvmField val text: CharSequence?,
        @JvmField val popup: PendingPopup?
    )

    @JvmStatic
    fun loadPopupData(item: NotificationItem, locks: DeviceLocks): PopupData {
        val notification = item.notification
        val hidden = locks != DeviceLocks.none && notification.visibility != Notification.VISIBILITY_PUBLIC
        val title = if (hidden) null else item.extras.getCharSequence(Notification.EXTRA_TITLE)
        val text = if (hidden) null else item.extras.getCharSequence(Notification.EXTRA_TEXT)
        var popup: PendingPopup? = null
        for (action in notification.actions ?: emptyArray()) {
            // The reply input the popup rows offer (none on an action without an intent).
            val input = ViewDataBuilder.freeFormInput(action) ?: continue
            popup = PendingPopup(item, action, input)
            break
        }
        return PopupData(item, title, text, popup)
    }
}
