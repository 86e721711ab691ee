package app.launcher;

/**
 * Companion of the sorted style list.
 */
public final class SortCompanion {
}
