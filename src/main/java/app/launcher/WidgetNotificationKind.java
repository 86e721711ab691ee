/*
 * Enumerates two widget notification kinds: a summary and a usage breaker.
 */
package app.launcher;

public enum WidgetNotificationKind {
    NOTIFICATION_SUMMARY,
    USAGE_BREAKER;
}
