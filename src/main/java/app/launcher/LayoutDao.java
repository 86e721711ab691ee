package app.launcher;

import androidx.room.RoomDatabase;

/**
 * The DAO of the launcher's lists (Feed table) and the contextual profiles (ContextualProfile table).
 */
public final class LayoutDao {
    public final RoomDatabase items;

    public LayoutDao(RoomDatabase items) {
        this.items = items;
    }
}
