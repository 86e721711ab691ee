package app.launcher;

/**
 * Owns numbered slots of a menu.
 */
public interface SlotOwner {
}
