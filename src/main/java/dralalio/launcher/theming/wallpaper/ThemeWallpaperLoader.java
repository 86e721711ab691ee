package dralalio.launcher.theming.wallpaper;

import app.launcher.WallpaperChooser;
import dralalio.launcher.theming.wallpaper.management.WallpaperResolveContext;

/**
 * Built only by the app's Koin definitions (ServiceFactory case 11, bound through StepAction step
 * 18): keeps the wallpaper chooser and resolve context they resolve for it.
 */
public final class ThemeWallpaperLoader {
    public final WallpaperChooser chooser;
    public final WallpaperResolveContext resolveContext;

    public ThemeWallpaperLoader(WallpaperChooser chooser, WallpaperResolveContext resolveContext) {
        this.chooser = chooser;
        this.resolveContext = resolveContext;
    }
}
