package app.launcher;

/**
 * Short calls into the app's log ({@link Logger3}) for plain messages and caught failures.
 */
public final class Logs {
    public static final Logs logger = new Logs();

    private Logs() {
    }

    /** A plain message. */
    public void log(String message) {
        Logger3.logger.debug("%s", message);
    }

    public static void warn(Throwable e) {
        Logger3.logger.warn("%s", e);
    }

    public static void error(Throwable e) {
        Logger3.logger.error(e instanceof Exception ? (Exception) e : new Exception(e), "%s", e.getMessage());
    }
}
