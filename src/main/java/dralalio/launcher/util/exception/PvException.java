package dralalio.launcher.util.exception;

import app.launcher.PurchaseInfo;

/**
 * A purchase could not be verified or acknowledged. The reason is 0 for a network failure, which
 * is worth retrying soon; any other reason is fatal.
 */
public final class PvException extends Exception {
    public final int reason;
    public final PurchaseInfo purchaseInfo;

    public PvException(int reason, PurchaseInfo purchaseInfo, Throwable cause) {
        super("Purchase verification failed (reason " + reason + ") for " + purchaseInfo, cause);
        this.reason = reason;
        this.purchaseInfo = purchaseInfo;
    }

    public boolean isFatal() {
        return reason != 0;
    }
}
