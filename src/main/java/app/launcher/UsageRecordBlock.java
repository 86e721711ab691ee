package app.launcher;

import android.database.SQLException;
import java.util.ArrayList;
import kotlin.Unit;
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

    @Override
    public Object invoke(Object scope, Object continuation) {
        try {
            tracker.dispatchers.insert(event);
        } catch (SQLException e) {
            // As with the tracker's queries, a failed write is logged, not thrown.
            ErrorLogger.log(e);
        }
        ArrayList listeners = tracker.listenerHolder.items;
        // Backwards, so a listener may remove itself during the callback.
        for (int index = listeners.size() - 1; index >= 0; index--) {
            ((ScreenListener) listeners.get(index)).onScreenStateChanged(2, wallTime, elapsedRealtime);
        }
        return Unit.INSTANCE;
    }
}
