package app.launcher;

/**
 * Whether a theme's home-screen text is light (for dark wallpapers) or dark.
 */
public enum ThemeStyle {
    LIGHT,
    DARK
}
