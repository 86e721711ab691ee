package app.launcher;

/**
 * The empty set of screen defaults.
 */
public final class ScreenDefaultsHolder implements ScreenDefaults {
}
