package app.launcher

/**
 * The listener's active notifications split by the batch manager: those to batch now ([active])
 * and those it handled before and that are unchanged since ([pending]).
 */
class NotificationPartition(
    @JvmField val active: List<NotificationItem>,
    @JvmField val pending: List<NotificationItem>,
)
