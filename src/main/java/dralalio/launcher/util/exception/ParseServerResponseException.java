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

    /** The form with the default message (the cause's); defaults is the caller's mask of defaulted arguments. */
    public ParseServerResponseException(int defaults, Throwable cause) {
        this(cause);
    }
}
