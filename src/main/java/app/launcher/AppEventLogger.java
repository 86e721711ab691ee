package app.launcher;

/**
 * The EventLogger the pro presenter and the app's dependencies are handed: writes to the app's log
 * ({@link Logger3}, through {@link Logs}); enabled while a logger is planted there. ProPresenter,
 * its only holder, never calls it.
 */
public final class AppEventLogger implements EventLogger {
    @Override
    public boolean isEnabled() {
        return Logger3.isLoggable(android.util.Log.DEBUG);
    }

    @Override
    public void log(String msg) {
        Logs.logger.log(msg);
    }

    /** Each event as one message: its log source and the events it dropped. */
    @Override
    public void logEvent(LogEvent... events) {
        for (LogEvent event : events) {
            log(event.logSource + ": " + event.logEventDropped);
        }
    }
}
