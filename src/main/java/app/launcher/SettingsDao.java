package app.launcher;

import androidx.room.RoomDatabase;

/**
 * The DAO of the purchases (Purchase table).
 */
public final class SettingsDao {
    public final RoomDatabase database;

    public SettingsDao(RoomDatabase database) {
        this.database = database;
    }
}
