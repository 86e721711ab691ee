package app.launcher;

/**
 * A component holding state read from remote config or cached data; refresh() reloads it after
 * the source changed.
 */
public interface CacheResettable {
    void refresh();
}
