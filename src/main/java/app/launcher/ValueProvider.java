package app.launcher;

/**
 * Hands out an instance, created or looked up on demand.
 */
public interface ValueProvider {
    Object get();
}
