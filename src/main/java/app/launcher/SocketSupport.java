package app.launcher;

import java.util.logging.Logger;

/**
 * Logging and error classification for sockets closed by a watchdog.
 */
public final class SocketSupport {
    public static final Logger logger = Logger.getLogger("okio.Okio");

    private SocketSupport() {
    }

    /**
     * Some Android versions throw an AssertionError from close() when getsockname fails on a
     * socket already torn down; that one is only logged.
     */
    public static boolean isIgnorableSocketError(AssertionError e) {
        String message = e.getMessage();
        return e.getCause() != null && message != null && message.contains("getsockname failed");
    }
}
