package app.launcher;

import dralalio.launcher.util.exception.VeException;

/** The purchase screen's state as its sheets read it: the error of the failed purchase (null when none). */
public final class PurchaseState {
    public final VeException error;

    public PurchaseState(VeException error) {
        this.error = error;
    }
}
