package app.launcher;

/**
 * Companion of Uid; it holds no state.
 */
public final class UidCompanion {
}
