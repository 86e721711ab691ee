package app.launcher;

import android.database.Cursor;

import androidx.room.RoomDatabase;

/**
 * The DAO of the remote fonts' scales (RemoteFontMetadata table).
 */
public final class FontSettingsStore {
    public final RoomDatabase database;

    public FontSettingsStore(RoomDatabase database) {
        this.database = database;
    }

    /** Stores the scales measured for a remote font, replacing earlier ones of its id and variant. */
    public void insert(FontScaleParams params) {
        database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT OR REPLACE INTO RemoteFontMetadata (id, variant, scale, alphabet_scale, clock_scale) VALUES (?, ?, ?, ?, ?)",
                new Object[]{params.id, params.variant, params.scale, params.alphabetScale, params.clockScale});
    }

    /** The scales stored for the font's id and variant, or null where none were measured yet. */
    public CustomFontScale getScale(String id, String variant) {
        try (Cursor cursor = database.getOpenHelper().getReadableDatabase().query(
                "SELECT scale, alphabet_scale, clock_scale FROM RemoteFontMetadata WHERE id = ? AND variant = ?",
                new Object[]{id, variant})) {
            return cursor.moveToFirst() ? new CustomFontScale(cursor.getFloat(0), cursor.getFloat(1), cursor.getFloat(2)) : null;
        }
    }
}
