package app.launcher;

/**
 * Common type of the callbacks; it declares no members.
 */
public interface BaseCallback {
}
