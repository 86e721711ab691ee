package app.launcher;

/**
 * Common type of the listeners; it declares no members.
 */
public interface ListenerBase {
}
