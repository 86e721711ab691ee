package app.launcher;

/**
 * An item whose progress is reported; it declares no members.
 */
public interface ProgressItem {
}
