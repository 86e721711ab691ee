package app.launcher;

/** The capacity a hash set or map needs for a number of entries (MapUtils.mapCapacity). */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int mapCapacity(int expectedSize) {
        return MapUtils.mapCapacity(expectedSize);
    }
}
