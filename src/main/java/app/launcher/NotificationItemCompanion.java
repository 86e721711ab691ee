package app.launcher;

/**
 * The companion of NotificationItem (NotificationItem.Companion); the item's shared values are its
 * own static fields.
 */
public final class NotificationItemCompanion {
}
