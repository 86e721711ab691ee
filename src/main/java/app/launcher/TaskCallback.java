package app.launcher;

/**
 * Told when a handler's task is done; it declares no members.
 */
public interface TaskCallback {
}
