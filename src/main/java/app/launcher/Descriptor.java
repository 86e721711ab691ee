package app.launcher;

/**
 * Type of the descriptor a suspended call keeps in its continuation's fields between resumptions
 * (ContinuationWrapper3); nothing is called on it.
 */
public interface Descriptor {
}
