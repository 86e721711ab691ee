package app.launcher;

/**
 * A value a suspended block keeps between its frames.
 */
public interface FrameValue {
}
