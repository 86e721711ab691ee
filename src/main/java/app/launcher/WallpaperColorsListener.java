/*
 * Forwards home-screen wallpaper colour changes to the ThemeManager given at construction,
 * converting the new colours through ServiceLocator2.toPalette and handing them to
 * DialogUtils.applyPalette.
 */
package app.launcher;

import common.DialogUtils;
import android.app.WallpaperColors;
import android.app.WallpaperManager;

import dralalio.launcher.theming.ThemeManager;

public final class WallpaperColorsListener implements WallpaperManager.OnColorsChangedListener {
    public final ThemeManager themeHost;

    public WallpaperColorsListener(final ThemeManager themeHost) {
        this.themeHost = themeHost;
    }

    @Override // android.app.WallpaperManager.OnColorsChangedListener
    public final void onColorsChanged(WallpaperColors wallpaperColors, int i) {
        ThemeManager themeHost = this.themeHost;
        // Only react to changes of the system (home screen) wallpaper
        if ((i & 1) == 1) {
            // When wallpaperColors is null, toPalette is skipped and null is passed as the palette
            // argument instead.
            DialogUtils.applyPalette(themeHost, true, false, null,
                    wallpaperColors != null ? ServiceLocator2.toPalette(wallpaperColors) : null, 6);
        }
    }
}
