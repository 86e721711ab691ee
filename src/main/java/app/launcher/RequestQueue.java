/*
 * Gives Room's insert adapter the SQL and the binding for one of four tables, chosen by kind when
 * it is built. createQuery returns an INSERT OR REPLACE statement with one placeholder per column,
 * and bind fills those placeholders in column order from the entity, cast to that table's row
 * type. Room binds each entity into the statement createQuery produced, so both switches must
 * agree for every kind. An entity of the wrong type for the kind throws ClassCastException at the
 * cast. Under OR REPLACE, a row that clashes on a unique key replaces the stored row instead of
 * failing the insert.
 */
package app.launcher;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * The insert statement of one table, as a DAO keeps it to write its rows; kind chooses the table:
 * 6 the launches (Oc), 12 the similar apps (SimilarApp), 13 the wallpapers, 14 the wallpaper id mappings.
 */
public final class RequestQueue extends EntityInsertAdapter {
    /**
     * Fixed for the adapter's life; any value other than 6, 12 or 13 selects the wallpaper id
     * mappings in both switches.
     */
    public final int kind;

    public RequestQueue(int kind) {
        this.kind = kind;
    }

    @Override
    protected final String createQuery() {
        switch (this.kind) {
            case 6:
                return "INSERT OR REPLACE INTO `Oc` (`date`,`item_id`,`item_type`,`flags`,`time_zone_offset`,`duration`) VALUES (?,?,?,?,?,?)";
            case 12:
                return "INSERT OR REPLACE INTO `SimilarApp` (`timestamp`,`original_app_package_name`,`similar_app_package_name`,`similar_app_index`,`flags`) VALUES (?,?,?,?,?)";
            case 13:
                // An entity id of 0 lets SQLite choose a new one.
                return "INSERT OR REPLACE INTO `wallpaper` (`entity_id`,`id`,`type`,`data`,`resource_id`,`crop`) VALUES (nullif(?, 0),?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `wallpaper_id_mappings` (`android_wallpaper_id`,`wallpaper_id`,`device_id`) VALUES (?,?,?)";
        }
    }

    @Override
    protected final void bind(SQLiteStatement statement, Object entity) {
        // Placeholders are 1-based and follow the column list of createQuery; for kind 6 the row's
        // timestamp fills date, and its key's id and type fill item_id and item_type.
        switch (this.kind) {
            case 6: {
                LaunchRow row = (LaunchRow) entity;
                statement.bindLong(1, row.timestamp);
                statement.bindLong(2, row.key.id);
                statement.bindLong(3, row.key.type);
                statement.bindLong(4, row.flags);
                statement.bindLong(5, row.timeZoneOffset);
                statement.bindLong(6, row.duration);
                return;
            }
            case 12: {
                // Here packageName fills original_app_package_name, name fills the similar app's
                // package, and rank fills its index.
                CategoryEntry entry = (CategoryEntry) entity;
                statement.bindLong(1, entry.timestamp);
                statement.bindText(2, entry.packageName);
                statement.bindText(3, entry.name);
                statement.bindLong(4, entry.rank);
                statement.bindLong(5, entry.flags);
                return;
            }
            case 13: {
                WallpaperEntity wallpaper = (WallpaperEntity) entity;
                statement.bindLong(1, wallpaper.entityId);
                statement.bindText(2, wallpaper.wallpaperId);
                statement.bindText(3, wallpaper.type);
                statement.bindText(4, wallpaper.data);
                // The applied-as-free-theme value goes into the resource_id column.
                statement.bindLong(5, wallpaper.appliedAsFreeTheme);
                // Crop is optional: a missing crop is stored as SQL NULL rather than being bound
                // as text.
                if (wallpaper.cropData == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, wallpaper.cropData);
                }
                return;
            }
            default: {
                WallpaperIdMappingEntity mapping = (WallpaperIdMappingEntity) entity;
                statement.bindLong(1, mapping.androidWallpaperId);
                statement.bindText(2, mapping.wallpaperId);
                statement.bindText(3, mapping.deviceId);
                return;
            }
        }
    }
}
