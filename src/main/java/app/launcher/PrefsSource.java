package app.launcher;

/**
 * The home screen's layout preferences as the base module binds them; also bound as LayoutConfig.
 */
public final class PrefsSource implements LayoutConfigImpl {
}
