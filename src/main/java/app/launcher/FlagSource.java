package app.launcher;

/**
 * Marks a class that holds a group of flags read from the flag provider.
 */
public interface FlagSource {
}
