package app.launcher

import android.view.View

/**
 * A notification listed in an app popup (its notification tile): the notification, the app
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

    /**
     * The notification in full (NotificationItem.bindView, with this entry's collaborators: the
     * action, font and dots provider), its reply chips while it may be answered; a lone entry's
     * reply goes through the popup's own reply field (PopupManager.applyItems), so its tile leaves
     * the reply action's chip out.
     */
    override fun bindContent(iconSource: IconSource) {
        val replyFieldShown = (iconSource.owner as PopupState).entries.size == 1
        notificationId.bindView(childCount as AppAction, parentViewId as IconPackCallback, iconPackage as DeviceStateProvider,
            notificationId.viewData, iconSource as PopupTileViewModel, replyFieldShown, true, allowReply)
    }

    /** A tap on the tile opens what the notification was posted for (its content intent). */
    override fun handleClick(resourceLoader: ResourceLoader, iconSource: IconSource, view: View): Boolean =
        notificationId.launchContent(iconPackage as DeviceStateProvider, view, true)

    override fun isSameItem(other: ListItem3): Boolean =
        other is PopupEntry && other.notificationId.keyHash == notificationId.keyHash

    companion object {
        /** The popup's notification tile (PopupTileViewModel). */
        const val VIEW_TYPE = 44
    }
}
