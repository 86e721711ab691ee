package app.launcher;

/**
 * Told of the value the user picked in a sheet (the changelog's blog post, for one).
 */
public interface ValueHandler {
    void handle(Object value);
}
