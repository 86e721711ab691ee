package app.launcher;

/**
 * Declares no members; it only tags the types that implement it.
 */
public interface MarkerBase {
}
