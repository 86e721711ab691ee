package dralalio.launcher.util.exception;

/**
 * The server answered, but its body could not be read as the expected content.
 */
public final class ParseServerResponseException extends ServerConnectionException {
    public ParseServerResponseException(String message, Throwable cause) {
        super(message, cause);
    }

    public ParseServerResponseException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
