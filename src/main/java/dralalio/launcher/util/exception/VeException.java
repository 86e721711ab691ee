package dralalio.launcher.util.exception;

/**
 * Verifying the account's email failed. The code tells why: 0 the server could not be reached,
 * 3 the request failed, other codes as the callers set them; the cause is kept.
 */
public final class VeException extends Exception {
    public final int code;

    public VeException(int code, Throwable cause) {
        super("Email verification failed (code " + code + ")", cause);
        this.code = code;
    }
}
