/*
 * Loads LaunchRow records for a time window from a Room database by running a TimeRangeFilter,
 * built with code 7 and the two bounds, through DBUtil.performBlocking, which blocks the calling
 * thread until it finishes.
 */
package app.launcher;

import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;

public final class RangeSplitter {
    public static final RangeSplitterCompanion Companion = new RangeSplitterCompanion();
    public final RoomDatabase source;
    public final RequestQueue pool;

    public RangeSplitter(RoomDatabase apiService) {
        this.source = apiService;
        this.pool = new RequestQueue(6);
    }

    public final LaunchRow[] createSegments(long startTimestampMs, long endTimestampMs) {
        return (LaunchRow[]) DBUtil.performBlocking(this.source, true, false, new TimeRangeFilter(7, startTimestampMs, endTimestampMs));
    }
}
