package app.launcher;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * The insert statement of one table, as a DAO keeps it to write its rows; kind chooses the table:
 * 6 the launches (Oc).
 */
public final class RequestQueue extends EntityInsertAdapter {
    public final int kind;

    public RequestQueue(int kind) {
        this.kind = kind;
    }

    @Override
    protected final String createQuery() {
        switch (this.kind) {
            default:
                return "INSERT OR REPLACE INTO `Oc` (`date`,`item_id`,`item_type`,`flags`,`time_zone_offset`,`duration`) VALUES (?,?,?,?,?,?)";
        }
    }

    @Override
    protected final void bind(SQLiteStatement statement, Object entity) {
        switch (this.kind) {
            default: {
                LaunchRow row = (LaunchRow) entity;
                statement.bindLong(1, row.timestamp);
                statement.bindLong(2, row.key.id);
                statement.bindLong(3, row.key.type);
                statement.bindLong(4, row.flags);
                statement.bindLong(5, row.timeZoneOffset);
                statement.bindLong(6, row.duration);
                return;
            }
        }
    }
}
