package app.launcher;

import android.content.Context;

/**
 * Base of the app's error handler (see {@link ErrorHandlerHost}). Also keeps the logger of the
 * flag-reading context, installed once on first use, and the lock guarding it.
 */
public abstract class ErrorReporter implements ErrorHandlerHost {
    public static volatile Object logger;
    public static final Object lock = new Object();

    /** Where the error dialog is shown, and the analytics whose user id it names. */
    public final Context context;
    public final Object analytics;

    protected ErrorReporter(Context context, Object analytics) {
        this.context = context;
        this.analytics = analytics;
    }
}
