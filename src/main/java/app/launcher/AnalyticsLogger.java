/*
 * Static helpers that wrap an event name and optional parameter bundle in a LoggedEvent and pass
 * it to the shared AnalyticsEvent instance.
 */
package app.launcher;

import android.os.Bundle;

public final class AnalyticsLogger {
    /**
     * The logger argument is not read; the event is logged without parameters.
     */
    public static void logEventNamed(AnalyticsLogger logger, String name) {
        logEvent(name, (Bundle) null);
    }

    /** Logs the event with no parameters. */
    public static void logEvent(String name) {
        logEvent(name, (Bundle) null);
    }

    public static void logEvent(String name, Bundle params) {
        AnalyticsEvent.instance.log(new LoggedEvent(name, params));
    }
}
