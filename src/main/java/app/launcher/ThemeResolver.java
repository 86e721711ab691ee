package app.launcher;

import androidx.room.RoomDatabase;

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
}
