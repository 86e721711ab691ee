package app.launcher;

import android.content.Context;

import androidx.media3.common.util.NetworkTypeObserver;

/**
 * Starts a LongPressTracker's network watch off the main thread: media3's NetworkTypeObserver
 * follows the device's connectivity (and tells 5G non-standalone from 4G) and hands each new type
 * to the tracker's notifyListeners.
 */
public final class InitTask implements Runnable {
    public final int kind;
    public final LongPressTracker tracker;
    public final Context context;

    public InitTask(int kind, LongPressTracker tracker, Context context) {
        this.kind = kind;
        this.tracker = tracker;
        this.context = context;
    }

    @Override
    public void run() {
        NetworkTypeObserver.getInstance(this.context).register(this.tracker::notifyListeners);
    }
}
