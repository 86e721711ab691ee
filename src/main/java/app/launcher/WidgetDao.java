package app.launcher;

import androidx.room.RoomDatabase;

/**
 * The DAO of the home widgets (Widget table).
 */
public final class WidgetDao {
    public final RoomDatabase database;

    public WidgetDao(RoomDatabase database) {
        this.database = database;
    }
}
