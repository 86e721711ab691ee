package app.launcher;

/**
 * Gives the key an item is stored under, or null when it has none.
 */
public interface KeyProvider {
    String getKey();
}
