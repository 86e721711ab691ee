package app.launcher;

import java.lang.ref.WeakReference;

/**
 * The future handed out for a callback: it holds its completer only weakly (so a dropped
 * completer can be collected and fail the future), and its state lives in {@link #delegate}.
 */
public final class CompleterFuture {
    public final WeakReference referent;
    public final FutureDescriber delegate = new FutureDescriber(this);

    public CompleterFuture(CompleterCleaner completer) {
        this.referent = new WeakReference(completer);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
