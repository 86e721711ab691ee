package app.launcher;

import androidx.core.provider.FontsContractCompat;

/**
 * Tells a font request's callback that the request failed with a status, on whichever executor
 * runs it. kind is the caller's tag for the delivery.
 */
public final class FailureRunnable implements Runnable {
    public final FontsContractCompat.FontRequestCallback callback;
    public final int status;
    public final int kind;

    public FailureRunnable(FontsContractCompat.FontRequestCallback callback, int status, int kind) {
        this.callback = callback;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(status);
    }
}
