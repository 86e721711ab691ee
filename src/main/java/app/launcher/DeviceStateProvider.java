package app.launcher;

import java.util.List;

/**
 * Answers which item stands for a registered key: the notifications the launcher holds for an
 * app and for each shown item.
 */
public interface DeviceStateProvider {
    /** The notifications posted for {@code target}, or null when it has none. */
    Group lookup(AppTarget target);

    /** The notification that badges {@code item}, or null when it has none. */
    NotificationItem itemFor(AppItem item);

    /** One app's notifications: the one standing for the app and all of them. */
    final class Group {
        public final NotificationItem item;
        public final List<NotificationItem> children;

        public Group(NotificationItem item, List<NotificationItem> children) {
            this.item = item;
            this.children = children;
        }
    }
}
