/*
 * Bundles a color list, a configuration and a theme identity; only the theme's hashCode is kept,
 * not the theme itself.
 */
package app.launcher;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemeSnapshot {
    public final ColorStateList colors;
    public final Configuration  configuration;
    public final int            themeHash;

    public ThemeSnapshot(ColorStateList colors, Configuration configuration, Resources.Theme theme) {
        this.colors       = colors;
        this.configuration = configuration;
        // A null theme stores 0.
        this.themeHash    = (theme == null) ? 0 : theme.hashCode();
    }
}
