package app.launcher;

/**
 * Base of the app's error handler (see {@link ErrorHandlerHost}). Also keeps the logger of the
 * flag-reading context, installed once on first use, and the lock guarding it.
 */
public abstract class ErrorReporter implements ErrorHandlerHost {
    public static volatile Object logger;
    public static final Object lock = new Object();
}
