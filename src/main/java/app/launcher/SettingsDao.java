package app.launcher;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import java.util.List;

/**
 * The DAO of the purchases (Purchase table).
 */
public final class SettingsDao {
    public final RoomDatabase database;

    public SettingsDao(RoomDatabase database) {
        this.database = database;
    }

    /** Every stored purchase; an empty list when none is stored. */
    public List<PurchaseRecord> getAll() {
        return (List<PurchaseRecord>) DBUtil.performBlocking(database, true, false, new TaskRunner(15));
    }
}
