package app.launcher;

import androidx.media3.common.util.NetworkTypeObserver;

/**
 * Tells one listener the tracker's current network type; run on the listener's executor. A
 * listener collected in the meantime is skipped.
 */
public final class NotifyTask implements Runnable {
    public final int kind;
    public final ListenerRecord record;

    public NotifyTask(int kind, ListenerRecord record) {
        this.kind = kind;
        this.record = record;
    }

    @Override
    public void run() {
        int networkType = this.record.tracker.getTimeout();
        NetworkTypeObserver.Listener listener = this.record.ref.get();
        if (listener != null) {
            listener.onNetworkTypeChanged(networkType);
        }
    }
}
