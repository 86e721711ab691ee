package dralalio.launcher.util.exception;

/**
 * No answer came: the connection failed, timed out or no server address is set.
 */
public final class ServerUnreachableException extends ServerConnectionException {
    public ServerUnreachableException(String message, Throwable cause) {
        super(message, cause);
    }
}
