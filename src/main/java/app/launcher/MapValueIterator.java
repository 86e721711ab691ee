package app.launcher;

/**
 * Walks the values of an {@link IconCache2}; kind 2 is the values mode of {@link MapIterator}.
 */
public final class MapValueIterator extends MapIterator {
    public MapValueIterator(IconCache2 map, int kind) {
        super(map, kind);
    }
}
