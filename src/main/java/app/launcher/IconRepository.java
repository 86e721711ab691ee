package app.launcher;

import androidx.room.RoomDatabase;

import java.util.Set;

/**
 * The store of item icons kept by the launcher (icons picked by hand and icons the icon pack's
 * autocorrection chose), read through its database access object.
 */
public interface IconRepository {
    Dao getDao();

    /**
     * The keys of the items whose icon the icon pack's autocorrection chose.
     */
    Set<ItemKey> loadAutocorrectedKeys();

    /**
     * The database access of the icon store.
     */
    interface Dao {
        RoomDatabase getDatabase();
    }
}
