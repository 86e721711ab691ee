package app.launcher;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

/**
 * The DAO of the recorded activities (Activity table), such as the screen-on sessions.
 */
public final class BreakerDispatchers {
    public final RoomDatabase database;

    public BreakerDispatchers(RoomDatabase database) {
        this.database = database;
    }

    /**
     * The screen-on time in milliseconds that lies between start and end; a session that crosses
     * either end counts only its part inside.
     */
    public final Object calculateClampedScreenTime(long start, long end, Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new TimeRangeFilter(8, start, end), continuation);
    }
}
