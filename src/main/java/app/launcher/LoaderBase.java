package app.launcher;

/**
 * Common type of the loaders; it declares no members.
 */
public interface LoaderBase {
}
