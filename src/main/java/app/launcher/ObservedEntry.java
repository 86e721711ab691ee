package app.launcher;

/**
 * An entry an observer action watches.
 */
public interface ObservedEntry {
}
