/*
 * Loads NotificationChannel rows for a set of internal ids in one query and writes them into the
 * caller's LongSparseArray, keyed by each row's internal_id. The caller supplies the keys and the
 * open connection, and the array is both the input and the output.
 */
package app.launcher;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * The DAO of the recorded notifications (Notification table) and of their channels
 * (NotificationChannel table).
 */
public final class NotificationDao {
    public final RoomDatabase db;
    /** The converters of the Notification table's columns. */
    public final DaoConverters converters = new DaoConverters();

    public NotificationDao(RoomDatabase db) {
        this.db = db;
    }

    /**
     * Fills channels, keyed by the channels' internal ids, with the channel rows of those ids;
     * keys without a row keep their value.
     */
    public final void execute(SQLiteConnection connection, LongSparseArray channels) {
        // An empty array returns before any SQL is built, since "IN ()" would not parse.
        int size = channels.size();
        if (size == 0) {
            return;
        }
        StringBuilder sql = new StringBuilder("SELECT * FROM NotificationChannel WHERE internal_id IN (");
        // Adds one placeholder per key; for example, three keys build "... IN (?,?,?)".
        for (int i = 0; i < size; i++) {
            sql.append(i == 0 ? "?" : ",?");
        }
        sql.append(")");
        SQLiteStatement statement = connection.prepare(sql.toString());
        try {
            for (int i = 0; i < size; i++) {
                // Placeholders are numbered from 1, so key i binds at i + 1.
                statement.bindLong(i + 1, channels.keyAt(i));
            }
            // Column indexes are looked up by name once; a missing column throws before any row is
            // read.
            int internalIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "internal_id");
            int userIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user");
            int packageNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "package_name");
            int channelIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "channel_id");
            int parentChannelIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "parent_channel_id");
            int channelNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "channel_name");
            while (statement.step()) {
                long internalId = statement.getLong(internalIdIndex);
                // parent_channel_id and channel_name may be NULL and then become null; the other
                // columns are read as non-null.
                channels.put(internalId, new NotificationSourceEntity(internalId, statement.getLong(userIndex),
                        statement.getText(packageNameIndex), statement.getText(channelIdIndex),
                        statement.isNull(parentChannelIdIndex) ? null : statement.getText(parentChannelIdIndex),
                        statement.isNull(channelNameIndex) ? null : statement.getText(channelNameIndex)));
            }
        } finally {
            // The statement is closed in finally, so it is also closed when binding or reading
            // throws.
            statement.close();
        }
    }
}
