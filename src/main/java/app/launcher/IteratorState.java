package app.launcher;

/**
 * A component that reacts to changes of the shown items.
 */
public interface IteratorState {
}
