package app.launcher;

/**
 * The value LazyHolder hands out: one per process, made on first use.
 */
public final class AppValue {
}
