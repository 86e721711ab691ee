package app.launcher;

/**
 * Told by the theme manager (its listeners) when the home theme changes. Each event does nothing
 * unless the listener takes it up.
 */
public interface ThemeChangeListener {
    /** The home text colour (dark or light) changed. */
    default void onThemeChanged() {
    }

    /** The theme palette (primary colour) changed. */
    default void onPaletteChanged() {
    }

    /**
     * The home wallpaper changed to the one with id; isNew when it is not the previous wallpaper
     * set again.
     */
    default void onWallpaperChanged(int id, boolean isNew) {
    }
}
