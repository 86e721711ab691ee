package app.launcher;

/**
 * The value a frame callback hands back for every frame, whatever the frame's values.
 */
public final class CachedResult {
}
