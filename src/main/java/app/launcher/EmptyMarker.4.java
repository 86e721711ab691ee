package app.launcher;

/**
 * This marker has no members. It only tags types.
 */
public interface EmptyMarker {
}
