package app.launcher;

/**
 * Owner of the shortcut repository, bound through Koin: hands the repository on to the caches that
 * rebuild shortcuts when the stored icons change.
 */
public interface CacheRefresher {
    ShortcutRepository getRepository();
}
