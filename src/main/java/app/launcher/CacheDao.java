package app.launcher;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * The DAO of the custom icons (CustomIcon table).
 */
public final class CacheDao {
    public final RoomDatabase database;

    public CacheDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Gives the item (item type 0 an App row, else a Shortcut row) the icon chosen for it under the
     * launcher's icon pack launcherPack (EditIconClick): its CustomIcon row names the pack and the
     * pack's drawable, the item links to it and stores the drawn icon. A null pack takes the custom
     * icon away and empties the stored icon, so it is drawn anew.
     */
    public final void setIcon(int itemId, int itemType, String pack, String resourceName, String launcherPack, byte[] icon) {
        String table = itemType == 0 ? "App" : "Shortcut";
        DBUtil.performBlocking(this.database, false, true, (Function1<SQLiteConnection, Object>) connection -> {
            if (pack == null) {
                run(connection, "DELETE FROM CustomIcon WHERE item_type = ? AND item_id = ? AND launcher_ippn = ?", itemType, itemId, launcherPack);
            } else {
                run(connection, "INSERT OR REPLACE INTO CustomIcon (item_type, item_id, launcher_ippn, flags, source_ippn, icon_package_name, icon_resource_name, timestamp) VALUES (?, ?, ?, 0, ?, ?, ?, ?)",
                        itemType, itemId, launcherPack, pack, pack, resourceName, System.currentTimeMillis());
            }
            run(connection, "UPDATE " + table + " SET icon = ?, custom_icon_id = (SELECT id FROM CustomIcon WHERE item_type = ? AND item_id = ? AND launcher_ippn = ?) WHERE id = ?",
                    icon, itemType, itemId, launcherPack, itemId);
            return null;
        });
    }

    private static void run(SQLiteConnection connection, String sql, Object... values) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            for (int i = 0; i < values.length; i++) {
                if (values[i] instanceof byte[]) {
                    statement.bindBlob(i + 1, (byte[]) values[i]);
                } else if (values[i] instanceof String) {
                    statement.bindText(i + 1, (String) values[i]);
                } else {
                    statement.bindLong(i + 1, ((Number) values[i]).longValue());
                }
            }
            statement.step();
        } finally {
            statement.close();
        }
    }
}
