package app.launcher

/** The kinds of the launcher's own notifications, as the usage breaker keys BreakerSnapshotState.flags by them. */
typealias UsageFeature = WidgetNotificationKind

typealias StateKey = WidgetNotificationKind
