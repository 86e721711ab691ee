package app.launcher;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.theming.ThemeManager;

/**
 * The look settings' text colour modes as ThemeManager keeps them (textThemeModeStrategy): 0
 * follows the wallpaper, 1 is light text, 2 dark text; the host opens the mode dialog.
 */
public final class ColorModeSource implements ThemeSource {
    public final Context context;
    public final BreakerHost host;
    public final ThemeManager theme;

    public ColorModeSource(Context context, BreakerHost host, ThemeManager theme) {
        this.context = context;
        this.host = host;
        this.theme = theme;
    }

    /** The label of a text colour mode, as the mode dialog lists it. */
    public final CharSequence label(int mode) {
        if (mode == 1) {
            return context.getText(R.string.text_color_light);
        }
        if (mode == 2) {
            return context.getText(R.string.text_color_dark);
        }
        return context.getText(R.string.text_color_wallpaper);
    }

    /**
     * The label of a background colour mode (ThemeManager's darkModeStrategy), as the mode dialog
     * lists it: 0 automatic, 1 light, 2 dark, 3 hybrid.
     */
    public final CharSequence getLabel(int mode) {
        if (mode == 1) {
            return context.getText(R.string.background_color_light);
        }
        if (mode == 2) {
            return context.getText(R.string.background_color_dark);
        }
        if (mode == 3) {
            return context.getText(R.string.background_color_hybrid);
        }
        return context.getText(R.string.background_color_automatic);
    }
}
