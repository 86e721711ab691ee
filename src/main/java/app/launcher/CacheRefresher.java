package app.launcher;

/**
 * Owner of the shortcut repository, bound through Koin: hands the repository on and refreshes the
 * cached shortcuts when the stored icons change.
 */
public interface CacheRefresher {
    ShortcutRepository getRepository();

    void refresh();
}
