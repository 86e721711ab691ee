package app.launcher;

/**
 * The value SharedInstance hands out: one per process, made on first use.
 */
public final class SharedValue {
}
