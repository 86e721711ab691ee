package app.launcher;

import androidx.room.RoomDatabase;

/**
 * The DAO of the app-use history (AppUseId and AppUseSession tables).
 */
public final class HistoryDao {
    public final RoomDatabase database;

    public HistoryDao(RoomDatabase database) {
        this.database = database;
    }
}
