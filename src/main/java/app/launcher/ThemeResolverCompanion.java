package app.launcher;

import dralalio.launcher.R;

/**
 * Maps the palette mode to the activity theme: mode 1 is the black dark theme, any other the
 * default theme.
 */
public final class ThemeResolverCompanion {
    public static int resolve(int mode) {
        return mode == 1 ? R.style.DefaultTheme_Black : R.style.DefaultTheme;
    }
}
