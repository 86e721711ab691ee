package app.launcher;

/**
 * Companion of Defaults4; it holds no state.
 */
public final class DefaultsCompanion {
}
