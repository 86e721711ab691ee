package app.launcher;

/**
 * Stateless marker type with no members.
 */
public final class EmptyHolder {
}
