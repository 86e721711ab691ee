package app.launcher;

/**
 * Companion of the list entries.
 */
public final class ListItemCompanion {
}
