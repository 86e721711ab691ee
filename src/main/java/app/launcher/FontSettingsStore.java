package app.launcher;

import androidx.room.RoomDatabase;

/**
 * The DAO of the remote fonts' scales (RemoteFontMetadata table).
 */
public final class FontSettingsStore {
    public final RoomDatabase database;

    public FontSettingsStore(RoomDatabase database) {
        this.database = database;
    }
}
