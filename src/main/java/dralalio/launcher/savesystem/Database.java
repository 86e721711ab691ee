package dralalio.launcher.savesystem;

import androidx.room.RoomDatabase;

import app.launcher.ActivityRepository;
import app.launcher.AppDatabase;
import app.launcher.BreakerDispatchers;
import app.launcher.CacheDao;
import app.launcher.CachedConfig;
import app.launcher.CoroutineDispatchers;
import app.launcher.DefaultDao;
import app.launcher.FontSettingsStore;
import app.launcher.HistoryDao;
import app.launcher.IconDatabase;
import app.launcher.LayoutDao;
import app.launcher.NotificationDao;
import app.launcher.RangeSplitter;
import app.launcher.SettingsDao;
import app.launcher.ThemeResolver;
import app.launcher.TileStore;
import app.launcher.WidgetDao;

/**
 * The launcher's Room database ("DataBase", schema version 62); Room builds Database_Impl for it.
 * Each accessor hands out the one DAO of its kind for this database.
 */
public abstract class Database extends RoomDatabase {
    public abstract BreakerDispatchers breakerDispatchers();

    public abstract NotificationDao notificationDao();

    public abstract RangeSplitter usageDao();

    public abstract WidgetDao getFileIndex();

    public abstract IconDatabase getIconDatabase();

    public abstract CoroutineDispatchers getCoroutineDispatchers();

    public abstract SettingsDao getSettingsDao();

    public abstract AppDatabase getAppDatabase();

    public abstract CacheDao customIconDao();

    public abstract FontSettingsStore getFontSettingsStore();

    public abstract ThemeResolver getThemeResolver();

    public abstract CachedConfig getCachedConfig();

    public abstract HistoryDao getHistoryDao();

    public abstract ActivityRepository getActivityRepository();

    public abstract LayoutDao getLists();

    public abstract DefaultDao maintenanceDao();

    /** The tiles' store (DatabaseSnapshot); the schema has no tile table. */
    public TileStore getTileStore() {
        return new TileStore();
    }
}
