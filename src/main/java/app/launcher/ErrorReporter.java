package app.launcher;

import android.content.Context;

import java.util.List;

/**
 * Base of the app's error handler (see {@link ErrorHandlerHost}); its static helpers record
 * non-fatal errors and answer the small time, text and dimension questions of their callers.
 */
public abstract class ErrorReporter implements ErrorHandlerHost {
    /** Logger of the flag-reading context, installed once on first use. */
    public static volatile Object logger;
    public static final Object lock = new Object();

    public static void report(Throwable error) {
        ErrorLogger.log(error, null);
    }

    public static void report(Throwable error, String message) {
        ErrorLogger.log(error, message);
    }

    public static void reportError(Throwable error) {
        ErrorLogger.log(error, null);
    }

    public static void reportWithMessage(Throwable error, String message) {
        ErrorLogger.log(error, message);
    }

    public static boolean isWithin(long time, long duration, long now) {
        return ErrorLogger.isWithin(time, duration, now);
    }

    public static boolean isWithin(long time, long duration) {
        return ErrorLogger.isRecent(time, duration);
    }

    public static boolean isWithinWindow(long time, long duration) {
        return ErrorLogger.isRecent(time, duration);
    }

    public static boolean isOlderThan(long time, long duration) {
        return ErrorLogger.isOlderThan(time, duration);
    }

    public static String joinStrings(Context context, int formatRes, int firstRes, int secondRes) {
        return ErrorLogger.joinStrings(context, formatRes, firstRes, secondRes);
    }

    public static String concatStrings(Context context, int formatRes, int firstRes, int secondRes,
            CharSequence firstText, CharSequence secondText, int defaults) {
        return ErrorLogger.joinStrings(context, formatRes, firstRes, secondRes, firstText, secondText, defaults);
    }

    public static int dimensionPixelSize(Context context, int dimenRes) {
        return ErrorLogger.getDimensionPixelSize(context, dimenRes);
    }

    public static int resolveDimen(Context context, int dimenRes) {
        return ErrorLogger.getDimensionPixelSize(context, dimenRes);
    }

    public static float getDimension(Context context, int dimenRes) {
        return ErrorLogger.getDimension(context, dimenRes);
    }
}
