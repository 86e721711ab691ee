package app.launcher;

/**
 * A batched notification as its section lists it: the group it is shown in (the system's group
 * key: one app's notification group, or the notification alone) and what its row shows.
 */
public final class NotificationEntry {
    public final String groupKey;
    public final NotificationItem item;
    public final ViewData viewData;

    public NotificationEntry(NotificationItem item) {
        this.groupKey = item.statusBarNotification.getGroupKey();
        this.item = item;
        this.viewData = item.getViewData();
    }
}
