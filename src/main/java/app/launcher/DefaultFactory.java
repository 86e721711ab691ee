package app.launcher;

/**
 * The default factory LazyFactoryHolder's shared supplier hands out; held only, no caller uses
 * members of it yet.
 */
public final class DefaultFactory {
}
