package app.launcher;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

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
    public final Object calculateClampedScreenTime(long start, long end, Continuation<? super Long> continuation) {
        return DBUtil.performSuspending(this.database, true, false, new TimeRangeFilter(8, start, end), continuation);
    }

    /** Stores the event as a new Activity row; a row with the same start time and type fails. */
    public final void insert(EventEntity event) {
        DBUtil.performBlocking(this.database, false, true, (Function1<SQLiteConnection, Object>) connection -> {
            SQLiteStatement statement = connection.prepare("INSERT INTO Activity (type, start_time, duration, time_zone_offset, flags) VALUES (?, ?, ?, ?, ?)");
            try {
                statement.bindLong(1, event.type);
                statement.bindLong(2, event.startTime);
                statement.bindLong(3, event.duration);
                statement.bindLong(4, event.timeZoneOffset);
                statement.bindLong(5, event.flags);
                statement.step();
                return null;
            } finally {
                statement.close();
            }
        });
    }
}
