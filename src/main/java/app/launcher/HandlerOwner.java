package app.launcher;

/**
 * What owns a handler; it declares no members.
 */
public interface HandlerOwner {
}
