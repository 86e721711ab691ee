package app.launcher

import android.app.Notification
import android.app.PendingIntent
import android.app.RemoteInput

/**
 * A notification a popup was opened on to reply to it: the notification, its reply action with
 * the action's text input and the intent the reply is sent through, the app it belongs to and when
 * it was asked for.
 */
open class PendingPopup(
    @JvmField val item: NotificationItem,
    @JvmField val action: Notification.Action,
    @JvmField val remoteInput: RemoteInput,
    @JvmField val timestamp: Long = System.currentTimeMillis()
) {
    @JvmField
    val pendingIntent: PendingIntent = action.actionIntent

    @JvmField
    val target: AppTarget = item.packageUser
}
