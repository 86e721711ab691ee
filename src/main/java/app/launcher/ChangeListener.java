package app.launcher;

/**
 * Told that a watched value changed.
 */
public interface ChangeListener {
}
