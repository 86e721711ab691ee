package app.launcher;

import dralalio.launcher.notification.NotificationCategory;

/**
 * What the launcher reads of a posted notification: its app, channel ranking, category and flags.
 * The batching rules (BatchNotificationManager.shouldBatch) decide on these alone.
 */
public interface NotificationInfo {
    boolean isMessaging();

    boolean hasLargeIcon();

    String getPackageName();

    /** The app and user the notification was posted for. */
    AppTarget getPackageUser(Marker6 userProfiles);

    int getImportance();

    boolean isClearable();

    /** Whether the notification is a conversation: the batching rules leave such items out while "exclude conversations" is on. */
    boolean isOngoing();

    CharSequence getTitle();

    NotificationCategory getCategory();

    int getPriority();

    String getChannelId();

    boolean isGroupSummaryItem();

    boolean isTopLevel();
}
