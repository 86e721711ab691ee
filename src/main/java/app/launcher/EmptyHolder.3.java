package app.launcher;

/**
 * Holds no members, so it carries no state.
 */
public final class EmptyHolder {
}
