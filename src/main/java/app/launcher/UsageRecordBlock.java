package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * What ScreenTimeTracker does when the screen goes off (MultiActionReceiver kind 6): the ended
 * screen-on session is stored as an Activity row, then the tracker's listeners are told of state 2
 * (off) with the wall-clock and elapsed-realtime of the event, as onScreenEvent tells them of state 1.
 */
public final class UsageRecordBlock implements Function2 {
    public final EventEntity event;
    public final ScreenTimeTracker tracker;
    public final long wallTime;
    public final long elapsedRealtime;

    public UsageRecordBlock(EventEntity event, ScreenTimeTracker tracker, long wallTime, long elapsedRealtime, Continuation completion) {
        this.event = event;
        this.tracker = tracker;
        this.wallTime = wallTime;
        this.elapsedRealtime = elapsedRealtime;
    }

    /** Runs as the tracker's coroutine: ScreenSessionRecorder writes the row off the main thread, then tells the listeners. */
    @Override
    public Object invoke(Object scope, Object continuation) {
        return ScreenSessionRecorder.recordScreenSession(this, (Continuation) continuation);
    }
}
