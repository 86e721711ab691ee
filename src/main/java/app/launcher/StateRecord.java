package app.launcher;

/**
 * Type of the state a suspended call keeps in its continuation's fields between resumptions;
 * nothing is called on it.
 */
public interface StateRecord {
}
