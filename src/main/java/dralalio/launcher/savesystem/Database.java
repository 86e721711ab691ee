package dralalio.launcher.savesystem;

import androidx.room.RoomDatabase;

import app.launcher.ActivityRepository;
import app.launcher.BreakerDispatchers;
import app.launcher.IconDatabase;

/**
 * The launcher's Room database ("DataBase", schema version 62); Room builds Database_Impl for it.
 * Each accessor hands out the one DAO of its kind for this database.
 */
public abstract class Database extends RoomDatabase {
    public abstract BreakerDispatchers breakerDispatchers();

    public abstract IconDatabase getIconDatabase();

    public abstract ActivityRepository getActivityRepository();
}
