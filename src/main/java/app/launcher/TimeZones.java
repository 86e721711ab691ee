/*
 * Holds one shared UTC TimeZone, looked up once for all callers.
 */
package app.launcher;

import java.util.TimeZone;

/** Shared time zones. */
public final class TimeZones {
    public static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private TimeZones() {
    }
}
