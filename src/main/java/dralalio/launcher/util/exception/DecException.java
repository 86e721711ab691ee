package dralalio.launcher.util.exception;

/**
 * The account store's user data could not be decoded: it is damaged or was encrypted with another
 * key. The cause is kept.
 */
public final class DecException extends Exception {
    public DecException(Throwable cause) {
        super("Decoding the stored user data failed", cause);
    }
}
