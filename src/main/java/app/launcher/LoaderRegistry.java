package app.launcher;

/**
 * The loaders of a host, kept by id.
 */
public final class LoaderRegistry {
    public final java.util.Map loaders = new java.util.HashMap();
}
