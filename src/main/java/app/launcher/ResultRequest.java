package app.launcher;

/**
 * A started activity waiting for its result: the request code it was started with, the shared
 * host that holds the request, and whom to hand the result to.
 */
public final class ResultRequest {
    public final int requestCode;
    public final SharedViewModelImpl owner;
    public final Callback callback;

    public ResultRequest(int requestCode, SharedViewModelImpl owner, Callback callback) {
        this.requestCode = requestCode;
        this.owner = owner;
        this.callback = callback;
    }

    /** Receives the result once. */
    public interface Callback {
        void deliver(ResultData result);
    }
}
