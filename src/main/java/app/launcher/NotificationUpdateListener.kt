package app.launcher

/**
 * Told when the notifications of an app changed (posted, updated or removed).
 */
interface NotificationUpdateListener {
    fun onItemChanged(event: Int, notification: NotificationItem)

    fun onNotificationUpdated(appTarget: AppTarget, updateInfo: UpdateInfo, isInitial: Boolean)
}
