/*
 * Pairs a RoomDatabase with a RequestQueue built with the argument 14, both fixed when
 * constructed.
 */
package app.launcher;

import androidx.room.RoomDatabase;

public final class CachedConfig {
    public final RoomDatabase config;
    public final RequestQueue cache;
    public static final CachedConfigCompanion Companion = new CachedConfigCompanion();

    public CachedConfig(RoomDatabase config) {
        this.config = config;
        this.cache = new RequestQueue(14);
    }
}
