package app.launcher;

/**
 * Hands events on to their listeners.
 */
public interface EventDispatcher {
}
