/*
 * Runs one read against an open database connection for the window from startMs to endMs and
 * returns its result to the caller that supplies the connection. Kind 7 returns the matching
 * launch rows as a LaunchRow array. Every other kind returns a Long: the screen-on milliseconds
 * that fall inside the window. Each branch prepares its own statement, binds the two window ends,
 * reads the result and closes the statement before returning.
 */
package app.launcher;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * A query over a time window [startMs, endMs], run on a database connection; kind chooses the
 * table: 7 reads the launches (Oc) in the window, 8 (and any other kind) sums the screen-on time
 * (Activity rows of type 1) that lies inside it.
 */
public final class TimeRangeFilter implements Function1 {
    public final int kind;
    public final long startMs;
    public final long endMs;

    public TimeRangeFilter(int kind, long startMs, long endMs) {
        this.kind = kind;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (this.kind) {
            case 7: {
                // BETWEEN includes both ends, so a launch dated exactly startMs or endMs is
                // returned; ORDER BY date makes the array ascend by date.
                SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT * FROM Oc WHERE date BETWEEN (?) AND (?) ORDER BY date");
                try {
                    statement.bindLong(1, this.startMs);
                    statement.bindLong(2, this.endMs);
                    // Columns are found by name once, before the loop, so the order of SELECT *
                    // does not matter; a missing column throws here.
                    int dateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "date");
                    int itemIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "item_id");
                    int itemTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "item_type");
                    int flagsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "flags");
                    int timeZoneOffsetIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time_zone_offset");
                    int durationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration");
                    ArrayList rows = new ArrayList();
                    while (statement.step()) {
                        // Item id and type are stored as integers and read as long, then narrowed
                        // to int.
                        ItemKey key = new ItemKey((int) statement.getLong(itemIdIndex), (int) statement.getLong(itemTypeIndex));
                        rows.add(new LaunchRow(statement.getLong(dateIndex), key, (int) statement.getLong(flagsIndex),
                                (int) statement.getLong(timeZoneOffsetIndex), statement.getLong(durationIndex)));
                    }
                    // A window with no launches gives an empty array, not null.
                    return rows.toArray(new LaunchRow[0]);
                } finally {
                    statement.close();
                }
            }
            default: {
                // Each screen-on session is cut at the window's ends before it is added up.
                SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT COALESCE(SUM(MIN(start_time + duration, (?)) - MAX(start_time, (?))), 0) FROM Activity WHERE type = (?) AND start_time < (?) AND start_time + duration > (?)");
                try {
                    // Bind order follows the placeholders: endMs caps each session's end, startMs
                    // floors its start, 1 is the type, then the two overlap bounds.
                    statement.bindLong(1, this.endMs);
                    statement.bindLong(2, this.startMs);
                    statement.bindLong(3, 1);
                    statement.bindLong(4, this.endMs);
                    statement.bindLong(5, this.startMs);
                    // An aggregate query yields a row even when nothing matches, so the 0L
                    // fallback is only defensive.
                    return statement.step() ? statement.getLong(0) : 0L;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
