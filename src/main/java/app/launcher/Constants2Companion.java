package app.launcher;

/**
 * Companion of Constants2; it holds no state.
 */
public final class Constants2Companion {
}
