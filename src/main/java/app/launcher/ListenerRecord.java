package app.launcher;

import androidx.media3.common.util.NetworkTypeObserver;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

/**
 * One listener of a LongPressTracker's network type: held weakly, so a listener that is gone is
 * pruned on the next change, and told on its own executor.
 */
public final class ListenerRecord {
    public final WeakReference<NetworkTypeObserver.Listener> ref;
    public final Executor executor;
    public final LongPressTracker tracker;

    public ListenerRecord(NetworkTypeObserver.Listener listener, Executor executor, LongPressTracker tracker) {
        this.ref = new WeakReference<>(listener);
        this.executor = executor;
        this.tracker = tracker;
    }
}
