package app.launcher;

/**
 * Owns elements and outlives them.
 */
public interface ElementOwner {
}
