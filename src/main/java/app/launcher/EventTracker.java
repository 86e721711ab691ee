package app.launcher;

/**
 * The analytics logger settings and terms screens log their named events through.
 */
public final class EventTracker {
    public static final AnalyticsLogger Companion = new AnalyticsLogger();

    private EventTracker() {
    }
}
