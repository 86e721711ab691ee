package app.launcher;

/**
 * Has no members; only its identity or type is meaningful.
 */
public final class EmptyMarker {
}
