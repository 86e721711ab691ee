package app.launcher;

import android.database.Cursor;

import androidx.room.RoomDatabase;

/**
 * The DAO of the database's upkeep: checkpoints of its write-ahead log.
 */
public final class DefaultDao {
    public final RoomDatabase database;

    public DefaultDao(RoomDatabase database) {
        this.database = database;
    }

    /** Moves every change of the write-ahead log into the database file, e.g. before the file is copied. */
    public final void checkpoint() {
        Cursor cursor = this.database.query("PRAGMA wal_checkpoint(FULL)", null);
        try {
            cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }
}
