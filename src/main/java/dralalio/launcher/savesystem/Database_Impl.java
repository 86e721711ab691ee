/*
 * Implements the Room database as fixed SQL text. TABLES and INDEXES hold the CREATE statements.
 * One list of statements is used to create the schema, to hash its identity, to drop and clear
 * tables, and to check a migrated file's columns. The anonymous RoomOpenDelegate is the path Room
 * takes when it opens the file: it compares the version and hash, creates the tables or validates
 * them after a migration, and turns on foreign keys in onOpen. Each DAO accessor reads a Lazy that
 * builds its DAO through DaoFactory on first use, one kind number per accessor.
 */
package dralalio.launcher.savesystem;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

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
import app.launcher.WidgetDao;
import app.launcher.DaoFactory;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Room's implementation of Database: the schema at version 62 (the tables the migrations in
 * AppDatabaseProvider lead to) and one lazily made DAO per DaoFactory kind.
 */
public final class Database_Impl extends Database {
    /**
     * Handed to RoomOpenDelegate as the schema version; Room compares it with the version stored
     * in the file to decide whether migrations must run before validation.
     */
    public static final int VERSION = 62;

    /** Table name to its CREATE statement, in creation order. */
    public static final Map<String, String> TABLES = new LinkedHashMap<>();
    /** The indexes made after the tables. */
    public static final String[] INDEXES = {
            "CREATE UNIQUE INDEX IF NOT EXISTS app_entity_pcu_index ON App (package_name, class_name, user)",
            "CREATE INDEX IF NOT EXISTS app_entity_custom_icon_id_index ON App (custom_icon_id)",
            "CREATE INDEX IF NOT EXISTS shortcut_entity_custom_icon_id_index ON Shortcut (custom_icon_id)",
            "CREATE UNIQUE INDEX IF NOT EXISTS index_custom_icon_info_id_launcher_ippn ON CustomIcon ('item_type', 'item_id', 'launcher_ippn')",
            "CREATE UNIQUE INDEX IF NOT EXISTS index_ContextualProfile_uuid ON ContextualProfile (uuid)",
            "CREATE UNIQUE INDEX IF NOT EXISTS notification_channel_user_package_cid_index ON NotificationChannel ('user', 'package_name', 'channel_id')",
            "CREATE INDEX IF NOT EXISTS notification_post_time_index ON Notification ('post_time')",
            "CREATE UNIQUE INDEX IF NOT EXISTS app_use_id_package_name_index ON AppUseId ('package_name')",
            "CREATE INDEX IF NOT EXISTS app_id_index ON AppUseSession ('app_id')",
            "CREATE UNIQUE INDEX IF NOT EXISTS index_wallpaper_id ON wallpaper ('id')",
    };

    static {
        // Insertion order is the order of creation, hashing, dropping, validation and the
        // invalidation tracker. CustomIcon comes before App and Shortcut, whose custom_icon_id
        // references it, and AppUseId comes before AppUseSession. Every column name must be
        // single-quoted and followed by an upper-case type, or columnsOf will not see it.
        TABLES.put("CustomIcon", "CREATE TABLE IF NOT EXISTS CustomIcon ('id' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, 'source_ippn' TEXT NOT NULL, 'icon_package_name' TEXT, 'icon_resource_name' TEXT, 'launcher_ippn' TEXT NOT NULL, 'timestamp' INTEGER NOT NULL, 'icon_class_name' TEXT DEFAULT NULL, PRIMARY KEY ('id'))");
        // custom_icon_id uses ON DELETE SET NULL, so deleting a CustomIcon row leaves the app row
        // without an icon. This only takes effect on connections where onOpen has turned on
        // foreign keys.
        TABLES.put("App", "CREATE TABLE IF NOT EXISTS App ('id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT NOT NULL, 'user' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, 'icon' BLOB NOT NULL, 'icon_color' INTEGER NOT NULL, 'version_code' INTEGER NOT NULL, 'install_date' INTEGER NOT NULL, 'added_to_db_date' INTEGER NOT NULL, 'last_updated_date' INTEGER NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, 'categories' INTEGER NOT NULL, 'store_cat' INTEGER NOT NULL, 'usage' INTEGER NOT NULL, 'rank' INTEGER NOT NULL, 'custom_icon_id' INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL, 'section_label' TEXT NOT NULL DEFAULT '#', PRIMARY KEY(id))");
        TABLES.put("Feed", "CREATE TABLE IF NOT EXISTS Feed ('id' INTEGER NOT NULL, 'type' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL, 'item_index' INTEGER NOT NULL, 'flags' INTEGER NOT NULL DEFAULT 0, 'upload_timestamp' INTEGER NOT NULL DEFAULT 0, PRIMARY KEY('id', 'type', 'item_index'))");
        TABLES.put("Widget", "CREATE TABLE IF NOT EXISTS Widget ('id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT NOT NULL, 'user' INTEGER NOT NULL, 'time_stamp' INTEGER NOT NULL, 'widget_id' INTEGER NOT NULL, 'width' INTEGER NOT NULL, 'height' INTEGER NOT NULL, 'alignment' INTEGER NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, 'flags' INTEGER NOT NULL, 'section_label' TEXT NOT NULL DEFAULT '#', PRIMARY KEY('id'))");
        TABLES.put("Shortcut", "CREATE TABLE IF NOT EXISTS Shortcut ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT, 'user' INTEGER NOT NULL, 'shortcut_id' TEXT NOT NULL, 'launch_intents' TEXT NOT NULL, 'categories' TEXT NOT NULL, 'label' TEXT NOT NULL, 'original_label' TEXT, 'normalized_label' TEXT NOT NULL, 'flags' INTEGER NOT NULL, 'icon' BLOB, 'icon_color' INTEGER NOT NULL, 'original_icon' BLOB, 'original_icon_color' INTEGER NOT NULL, 'time_stamp' INTEGER NOT NULL, 'type' INTEGER NOT NULL, 'fallback_app_id' INTEGER NOT NULL, 'app_id' INTEGER NOT NULL, 'usage' INTEGER NOT NULL, 'icon_res' TEXT, 'long_label' TEXT, 'rank' INTEGER NOT NULL, 'icon_not_badged' BLOB, 'custom_icon_id' INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL, 'section_label' TEXT NOT NULL DEFAULT '#')");
        TABLES.put("Oc", "CREATE TABLE IF NOT EXISTS Oc ('date' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, 'time_zone_offset' INTEGER NOT NULL DEFAULT 0, 'duration' INTEGER NOT NULL DEFAULT 0, PRIMARY KEY('date'))");
        TABLES.put("Purchase", "CREATE TABLE IF NOT EXISTS Purchase ('purchase_token' TEXT NOT NULL, 'sku' TEXT NOT NULL, 'purchase_time' INTEGER NOT NULL, 'order_id' TEXT NOT NULL, 'jwt' TEXT, 'flags' INTEGER NOT NULL, PRIMARY KEY('purchase_token'))");
        TABLES.put("ContextualProfile", "CREATE TABLE IF NOT EXISTS ContextualProfile ('feed_type' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'uuid' TEXT NOT NULL, 'flags' INTEGER NOT NULL, 'creation_time' INTEGER NOT NULL, 'last_trigger_time' INTEGER NOT NULL)");
        TABLES.put("Activity", "CREATE TABLE IF NOT EXISTS Activity ('type' INTEGER NOT NULL, 'start_time' INTEGER NOT NULL, 'duration' INTEGER NOT NULL, 'time_zone_offset' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, PRIMARY KEY ('start_time', 'type'))");
        TABLES.put("SimilarApp", "CREATE TABLE IF NOT EXISTS SimilarApp ('timestamp' INTEGER NOT NULL, 'original_app_package_name' TEXT NOT NULL, 'similar_app_package_name' TEXT NOT NULL, 'similar_app_index' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, PRIMARY KEY ('original_app_package_name', 'similar_app_package_name', 'similar_app_index'))");
        TABLES.put("NotificationChannel", "CREATE TABLE IF NOT EXISTS NotificationChannel ('internal_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'user' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'channel_id' TEXT NOT NULL, 'parent_channel_id' TEXT, 'channel_name' TEXT)");
        TABLES.put("Notification", "CREATE TABLE IF NOT EXISTS Notification ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'key_hash' INTEGER NOT NULL, 'channel_internal_id' INTEGER NOT NULL, 'post_time' INTEGER NOT NULL, 'reference_time' INTEGER NOT NULL, 'removed_time' INTEGER NOT NULL, 'time_zone_offset' INTEGER NOT NULL, 'importance' INTEGER NOT NULL, 'user_sentiment' INTEGER NOT NULL, 'removal_reason' INTEGER NOT NULL, 'category' INTEGER NOT NULL, 'flags' INTEGER NOT NULL)");
        TABLES.put("AppUseId", "CREATE TABLE IF NOT EXISTS AppUseId ('internal_id' INTEGER PRIMARY KEY NOT NULL, 'package_name' TEXT NOT NULL)");
        TABLES.put("AppUseSession", "CREATE TABLE IF NOT EXISTS AppUseSession ('app_id' INTEGER NOT NULL REFERENCES AppUseId(internal_id) ON DELETE CASCADE, 'start_time' INTEGER PRIMARY KEY NOT NULL, 'duration' INTEGER NOT NULL, 'time_zone_offset' INTEGER NOT NULL, 'flags' INTEGER NOT NULL)");
        TABLES.put("SurveyResponse", "CREATE TABLE IF NOT EXISTS SurveyResponse ('question_type' TEXT NOT NULL, 'question_text' TEXT NOT NULL, 'question_reference' TEXT NOT NULL, 'response_data' TEXT NOT NULL, 'response_text' TEXT NOT NULL, 'timestamp' INTEGER NOT NULL, 'time_zone_offset' INTEGER NOT NULL, 'upload_timestamp' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, PRIMARY KEY ('timestamp'))");
        TABLES.put("RemoteFontMetadata", "CREATE TABLE IF NOT EXISTS RemoteFontMetadata ('id' TEXT NOT NULL, 'variant' TEXT NOT NULL, 'scale' REAL NOT NULL, 'alphabet_scale' REAL NOT NULL, 'clock_scale' REAL NOT NULL, PRIMARY KEY ('id', 'variant'))");
        TABLES.put("wallpaper", "CREATE TABLE IF NOT EXISTS wallpaper ('entity_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'id' TEXT NOT NULL, 'type' TEXT NOT NULL, 'data' TEXT NOT NULL, 'resource_id' INTEGER NOT NULL, 'crop' TEXT)");
        TABLES.put("wallpaper_id_mappings", "CREATE TABLE IF NOT EXISTS wallpaper_id_mappings ('android_wallpaper_id' INTEGER NOT NULL, 'wallpaper_id' TEXT NOT NULL, 'device_id' TEXT NOT NULL, PRIMARY KEY ('android_wallpaper_id', 'device_id'))");
    }

    /**
     * Each DAO is built by DaoFactory with its kind number (0 to 15, one per accessor) on the
     * first getValue. Kotlin's default lazy is synchronized, so a DAO is created at most once even
     * when several threads ask at the same moment.
     */
    private final Lazy breakerDispatchers = LazyKt.lazy(new DaoFactory(this, 0));
    private final Lazy notificationDao = LazyKt.lazy(new DaoFactory(this, 1));
    private final Lazy usageDao = LazyKt.lazy(new DaoFactory(this, 2));
    private final Lazy fileIndex = LazyKt.lazy(new DaoFactory(this, 3));
    private final Lazy iconDatabase = LazyKt.lazy(new DaoFactory(this, 4));
    private final Lazy coroutineDispatchers = LazyKt.lazy(new DaoFactory(this, 5));
    private final Lazy settingsDao = LazyKt.lazy(new DaoFactory(this, 6));
    private final Lazy appDatabase = LazyKt.lazy(new DaoFactory(this, 7));
    private final Lazy customIconDao = LazyKt.lazy(new DaoFactory(this, 8));
    private final Lazy fontSettingsStore = LazyKt.lazy(new DaoFactory(this, 9));
    private final Lazy themeResolver = LazyKt.lazy(new DaoFactory(this, 10));
    private final Lazy cachedConfig = LazyKt.lazy(new DaoFactory(this, 11));
    private final Lazy historyDao = LazyKt.lazy(new DaoFactory(this, 12));
    private final Lazy activityRepository = LazyKt.lazy(new DaoFactory(this, 13));
    private final Lazy lists = LazyKt.lazy(new DaoFactory(this, 14));
    private final Lazy maintenanceDao = LazyKt.lazy(new DaoFactory(this, 15));

    /** The schema's fingerprint, stored by Room so that a file of another schema is not opened as this one. */
    public static String identityHash() {
        // The hash covers the exact SQL text, table statements first and then indexes, in
        // declaration order. Any edit to a statement, even to spacing, or a reordering of them
        // gives a new hash, which then differs from the one stored in existing files.
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            for (String sql : TABLES.values()) {
                digest.update(sql.getBytes(StandardCharsets.UTF_8));
            }
            for (String sql : INDEXES) {
                digest.update(sql.getBytes(StandardCharsets.UTF_8));
            }
            // BigInteger(1, …) reads the 16 digest bytes as a positive number, and %032x pads it
            // to 32 hex digits. A digest starting with byte 0x0A therefore still prints as "0a…"
            // and keeps its full length.
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a digest every Java and Android platform must provide, so this path is not
            // expected; it is wrapped unchecked so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected final RoomOpenDelegate createOpenDelegate() {
        // The same value is passed as both the identity hash and the legacy hash, so the hash
        // stored in a file is compared with this one whichever of the two it is checked against.
        String hash = identityHash();
        return new RoomOpenDelegate(VERSION, hash, hash) {
            @Override
            public void createAllTables(SQLiteConnection connection) {
                // Called by Room only for a new file. Tables come before indexes because each
                // CREATE INDEX names a table that must already exist; IF NOT EXISTS keeps a
                // repeated run from failing.
                for (String sql : TABLES.values()) {
                    SQLite.execSQL(connection, sql);
                }
                for (String sql : INDEXES) {
                    SQLite.execSQL(connection, sql);
                }
            }

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                // Table names are backtick-quoted. SQLite drops a table's indexes with the table,
                // so INDEXES needs no pass of its own here.
                for (String table : TABLES.keySet()) {
                    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(SQLiteConnection connection) {
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
                // Sets up Room's change tracking on this connection, so observers of the tables
                // named in createInvalidationTracker are told of writes.
                internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(SQLiteConnection connection) {
            }

            @Override
            public void onPostMigrate(SQLiteConnection connection) {
            }

            /** After a migration every table must be there with at least the columns this schema has. */
            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
                // Tables are checked in TABLES order, and the first missing column ends the check
                // with a failure.
                for (Map.Entry<String, String> table : TABLES.entrySet()) {
                    Set<String> found = new HashSet<>();
                    // A table that does not exist gives no rows here. Its set stays empty, so its
                    // first column is reported as missing.
                    SQLiteStatement statement = connection.prepare("PRAGMA table_info(`" + table.getKey() + "`)");
                    try {
                        // The column index is looked up by name instead of assuming the position
                        // of "name" in table_info's result.
                        int nameIndex = statement.getColumnNames().indexOf("name");
                        while (statement.step()) {
                            found.add(statement.getText(nameIndex));
                        }
                    } finally {
                        // Closed in finally so a failed step does not leave the prepared statement
                        // open on the connection.
                        statement.close();
                    }
                    // Only presence is checked. Extra columns pass, and column types, NOT NULL,
                    // defaults, keys and indexes are not compared. For example, an App table
                    // without section_label fails with "App lacks column section_label, found [id,
                    // package_name, …]".
                    for (String column : columnsOf(table.getValue())) {
                        if (!found.contains(column)) {
                            return new RoomOpenDelegate.ValidationResult(false, table.getKey() + " lacks column " + column + ", found " + found);
                        }
                    }
                }
                // Reached only when every table has every column that columnsOf finds in its
                // statement.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
    }

    /** The quoted column names of a CREATE TABLE statement of TABLES. */
    public static List<String> columnsOf(String createSql) {
        List<String> columns = new java.util.ArrayList<>();
        // A match is an opening parenthesis or comma, a quoted word, then whitespace and an
        // upper-case letter. In "('id' INTEGER NOT NULL, 'item_id' INTEGER" it yields id and
        // item_id. Quoted names inside PRIMARY KEY('id', 'type') are followed by a comma or
        // parenthesis, so they do not match, and DEFAULT '#' is skipped because # is not a word
        // character.
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("[(,]\\s*'(\\w+)'\\s+[A-Z]").matcher(createSql);
        while (matcher.find()) {
            columns.add(matcher.group(1));
        }
        // Columns come back in declaration order, so the first missing one named in a failure is
        // the earliest one in the statement.
        return columns;
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // Every table in TABLES is observed. A table added to the map is tracked without any other
        // change here.
        return new InvalidationTracker(this, TABLES.keySet().toArray(new String[0]));
    }

    @Override
    public final void clearAllTables() {
        // The true flag tells Room that the schema has foreign keys, as App, Shortcut and
        // AppUseSession do. The table names come from TABLES, as they do for dropping.
        performClear(true, TABLES.keySet().toArray(new String[0]));
    }

    @Override
    public final BreakerDispatchers breakerDispatchers() {
        // Lazy is used raw here, so each accessor casts the built object to its DAO type. The kind
        // number passed to DaoFactory above must therefore match the type cast to here.
        return (BreakerDispatchers) this.breakerDispatchers.getValue();
    }

    @Override
    public final NotificationDao notificationDao() {
        return (NotificationDao) this.notificationDao.getValue();
    }

    @Override
    public final RangeSplitter usageDao() {
        return (RangeSplitter) this.usageDao.getValue();
    }

    @Override
    public final WidgetDao getFileIndex() {
        // The accessor is named getFileIndex but returns the WidgetDao held by fileIndex, which
        // DaoFactory builds with kind 3.
        return (WidgetDao) this.fileIndex.getValue();
    }

    @Override
    public final IconDatabase getIconDatabase() {
        return (IconDatabase) this.iconDatabase.getValue();
    }

    @Override
    public final CoroutineDispatchers getCoroutineDispatchers() {
        return (CoroutineDispatchers) this.coroutineDispatchers.getValue();
    }

    @Override
    public final SettingsDao getSettingsDao() {
        return (SettingsDao) this.settingsDao.getValue();
    }

    @Override
    public final AppDatabase getAppDatabase() {
        return (AppDatabase) this.appDatabase.getValue();
    }

    @Override
    public final CacheDao customIconDao() {
        // customIconDao returns the CacheDao built with kind 8, whatever the names suggest.
        return (CacheDao) this.customIconDao.getValue();
    }

    @Override
    public final FontSettingsStore getFontSettingsStore() {
        return (FontSettingsStore) this.fontSettingsStore.getValue();
    }

    @Override
    public final ThemeResolver getThemeResolver() {
        return (ThemeResolver) this.themeResolver.getValue();
    }

    @Override
    public final CachedConfig getCachedConfig() {
        return (CachedConfig) this.cachedConfig.getValue();
    }

    @Override
    public final HistoryDao getHistoryDao() {
        return (HistoryDao) this.historyDao.getValue();
    }

    @Override
    public final ActivityRepository getActivityRepository() {
        return (ActivityRepository) this.activityRepository.getValue();
    }

    @Override
    public final LayoutDao getLists() {
        // getLists hands out the LayoutDao built with kind 14.
        return (LayoutDao) this.lists.getValue();
    }

    @Override
    public final DefaultDao maintenanceDao() {
        // The last accessor returns the DefaultDao built with kind 15. Like the others, it returns
        // the same instance on every call for the life of this database object.
        return (DefaultDao) this.maintenanceDao.getValue();
    }
}
