package app.launcher;

/**
 * A lock object of a shared registry.
 */
public final class RegistryLock {
}
