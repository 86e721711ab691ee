package app.launcher;

/**
 * Root of the abstract entry types.
 */
public abstract class EntryBase {
}
