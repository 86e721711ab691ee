package app.launcher;

import androidx.room.RoomDatabase;

/**
 * The DAO of the stored shortcuts (Shortcut table).
 */
public final class IconDatabase {
    public final RoomDatabase connection;

    public IconDatabase(RoomDatabase connection) {
        this.connection = connection;
    }
}
