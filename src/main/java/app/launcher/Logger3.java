package app.launcher;

/**
 * The app's log: every message goes to each planted logger through the fan-out logger; with none
 * planted, messages are dropped.
 */
public final class Logger3 {
    public static volatile LoggerBase[] loggers = new LoggerBase[0];
    public static final FanOutLogger logger = new FanOutLogger();

    private Logger3() {
    }

    /** A message would reach a logger. */
    public static boolean isLoggable(int priority) {
        return loggers.length > 0;
    }
}
