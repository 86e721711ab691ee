/*
 * Progress view that builds a loop timer and an observer when it is constructed. On startLoop it
 * runs prepare and creates a main-looper handler the first time.
 */
package app.launcher;

import android.os.Looper;
import android.os.SystemClock;

public final class ProgressLoopView extends ProgressView {

    public LoopHandler mainHandler;

    public boolean enabled = true;

    public final LoopListener listener = new LoopListener(this);

    public final LoopTimer timer;

    public final LoopObserver observer;

    public ProgressLoopView(LoopHost context) {
        super(context);
        LoopTimer loopTimer = new LoopTimer();
        loopTimer.owner = this;
        // Reads the inherited host field, which is only used after super(context) has run.
        loopTimer.callback = new TimerCallback(loopTimer, (LoopHost) host, 0);
        // Start and last tick begin at the same instant.
        loopTimer.lastTime = loopTimer.startTime = SystemClock.elapsedRealtime();
        timer = loopTimer;
        observer = new LoopObserver(this);
    }

    @Override
    public final boolean isPersistent() {
        return false;
    }

    public final void startLoop() {
        prepare();
        // The null check keeps later startLoop calls from replacing the handler, while prepare
        // still runs on every call.
        if (mainHandler == null) {
            mainHandler = new LoopHandler(Looper.getMainLooper(), 3);
        }
    }
}
