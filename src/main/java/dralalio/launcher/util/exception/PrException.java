package dralalio.launcher.util.exception;

/**
 * A purchase-record store operation failed; code tells which kind of failure (1: the database
 * refused the query), cause is what the store threw.
 */
public final class PrException extends Exception {
    public final int code;

    public PrException(int code, Throwable cause) {
        super("purchase records failed (" + code + ")", cause);
        this.code = code;
    }
}
