package app.launcher;

/**
 * Hands out the registry of loaders.
 */
public interface RegistryOwner {
    LoaderRegistry getLoaderManager();
}
