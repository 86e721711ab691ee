package app.launcher

/** Logs typed analytics events through AnalyticsLogger. */
class AnalyticsTracker {
    fun track(event: AnalyticsTrackerEvent) {
        AnalyticsLogger.logEvent(event.name, event.params())
    }

    companion object
}
