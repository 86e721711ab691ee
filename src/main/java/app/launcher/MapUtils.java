package app.launcher;

import kotlin.collections.MapsKt;

/** Map helpers the shrinker gathered here; each hands on to kotlin's own. */
public final class MapUtils {
    private MapUtils() {
    }

    /** The initial capacity a hash map needs to hold expectedSize entries without a rehash. */
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
