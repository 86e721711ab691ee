package app.launcher;

import android.content.Context;
import android.util.Log;

import java.util.Collection;

/**
 * Shared helpers: non-fatal error logging, the "concatenation" string formats, dimension lookups
 * and elapsed-time checks against the wall clock.
 */
public final class ErrorLogger {
    private static final String TAG = "Launcher";

    private ErrorLogger() {
    }

    /**
     * Records a non-fatal error with an optional note; the app keeps running.
     */
    public static void log(Throwable error, String message) {
        Log.e(TAG, message != null ? message : String.valueOf(error.getMessage()), error);
    }

    public static void log(Throwable error) {
        log(error, null);
    }

    /**
     * A problem worth noting that the caller has handled, such as a changed web API.
     */
    public static void logWarning(Throwable error, String message) {
        Log.w(TAG, message, error);
    }

    /**
     * Fills the two-part format {@code formatRes} (a concatenation string such as "%1$s · %2$s").
     * Each part is its text when given, else the string resource. {@code defaults} is the Kotlin
     * default mask: bit 1/2 leave out the resources, bit 3/4 the texts.
     */
    public static String joinStrings(Context context, int formatRes, int firstRes, int secondRes,
            CharSequence firstText, CharSequence secondText, int defaults) {
        CharSequence first = (defaults & 8) == 0 && firstText != null ? firstText
                : (defaults & 2) == 0 && firstRes != 0 ? context.getText(firstRes) : "";
        CharSequence second = (defaults & 16) == 0 && secondText != null ? secondText
                : (defaults & 4) == 0 && secondRes != 0 ? context.getText(secondRes) : "";
        return context.getString(formatRes, first, second);
    }

    public static String joinStrings(Context context, int formatRes, int firstRes, int secondRes) {
        return joinStrings(context, formatRes, firstRes, secondRes, null, null, 24);
    }

    /** A dimension resource in pixels, unrounded. */
    public static float getDimension(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }

    /** A dimension resource as a whole pixel size (rounded, at least 1 px when non-zero). */
    public static int getDimensionPixelSize(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    /** True while less than {@code duration} ms have passed from {@code time} to {@code now}. */
    public static boolean isWithin(long time, long duration, long now) {
        return now - time < duration;
    }

    /** {@link #isWithin(long, long, long)} against the wall clock. */
    public static boolean isRecent(long time, long duration) {
        return isWithin(time, duration, System.currentTimeMillis());
    }

    /** True once {@code duration} ms or more have passed since {@code time} (wall clock). */
    public static boolean isOlderThan(long time, long duration) {
        return !isRecent(time, duration);
    }

    /** Adds the element unless it is null. */
    public static <T> void addIfNotNull(Collection<T> collection, T element) {
        if (element != null) {
            collection.add(element);
        }
    }
}
