package app.launcher;

import androidx.room.RoomDatabase;

/**
 * The DAO of the custom icons (CustomIcon table).
 */
public final class CacheDao {
    public final RoomDatabase database;

    public CacheDao(RoomDatabase database) {
        this.database = database;
    }
}
