package dralalio.launcher.util.exception;

import java.io.IOException;

/**
 * A request to the backend or another web service failed: the server could not be reached
 * ({@link ServerUnreachableException}), answered with an error status ({@link HttpException}) or
 * sent a body that could not be read ({@link ParseServerResponseException}).
 */
public abstract class ServerConnectionException extends IOException {
    public ServerConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
