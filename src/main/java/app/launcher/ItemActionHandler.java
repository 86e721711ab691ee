package app.launcher;

/**
 * Common type of the handlers that run an item's actions.
 */
public interface ItemActionHandler {
}
