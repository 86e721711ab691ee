package app.launcher;

/**
 * The launcher's CacheRefresher (Koin singleton, ModuleRegistry): the owner of the shortcut
 * repository the icon caches, the item loaders and the save context are handed, which gives them
 * the repository when they rebuild shortcuts.
 */
public final class CacheRefresherImpl implements CacheRefresher {
    private final ShortcutRepository repository;

    public CacheRefresherImpl(ShortcutRepository repository) {
        this.repository = repository;
    }

    @Override
    public ShortcutRepository getRepository() {
        return repository;
    }
}
