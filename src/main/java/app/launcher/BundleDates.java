/*
 * Turns a timestamp stored under a key in the holder's dates into a Date, or null when the key is
 * absent.
 */
package app.launcher;

import java.util.Date;

public final class BundleDates {
    public static Date getDate(BundleHolder bundleHolder, String prefsKey) {
        BufferHolder dates = bundleHolder.dates;
        if (!dates.containsKey(prefsKey)) {
            return null;
        }
        // Seconds become milliseconds, so 1,700 seconds give 1,700,000.
        long millis = ((TimestampValue) dates.get(prefsKey)).getSeconds() * 1000L;
        return new Date(millis);
    }
}
