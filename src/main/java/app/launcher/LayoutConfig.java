package app.launcher;

/**
 * The home screen's layout settings.
 */
public interface LayoutConfig {
}
