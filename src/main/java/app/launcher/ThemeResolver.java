/*
 * Reads one wallpaper row by its text id through Room's blocking helper. The lambda prepares the
 * select, binds the id, steps once and copies the columns into a WallpaperEntity. A RequestQueue
 * made with 13 is kept beside the database.
 */
package app.launcher;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * The DAO of the wallpapers (wallpaper table).
 */
public final class ThemeResolver {
    public final RoomDatabase database;
    public final RequestQueue delegate;

    public ThemeResolver(RoomDatabase database) {
        this.database = database;
        this.delegate = new RequestQueue(13);
    }

    /** The stored row of the wallpaper with this id, or null when there is none. */
    public final WallpaperEntity getEntity(String id) {
        // The two flags ask performBlocking for a read-only connection, outside a transaction.
        return (WallpaperEntity) DBUtil.performBlocking(this.database, true, false, (Function1<SQLiteConnection, WallpaperEntity>) connection -> {
            SQLiteStatement statement = connection.prepare("SELECT entity_id, id, type, data, resource_id, crop FROM wallpaper WHERE id = ?");
            try {
                statement.bindText(1, id);
                // Only the first matching row is read.
                if (!statement.step()) {
                    return null;
                }
                // Columns are read by their position in the select list, so reordering that list
                // means changing these indexes. entity_id and resource_id are narrowed from long
                // to int, and a NULL crop stays null.
                return new WallpaperEntity((int) statement.getLong(0), statement.getText(1), statement.getText(2), statement.getText(3),
                        (int) statement.getLong(4), statement.isNull(5) ? null : statement.getText(5));
            } finally {
                // The finally block releases the statement even when binding or reading throws.
                statement.close();
            }
        });
    }
}
