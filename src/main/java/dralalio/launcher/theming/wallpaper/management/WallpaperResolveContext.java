/*
 * Holds eight collaborators as public final fields set once in the constructor, among them an
 * Android Context, a theme-by-name lookup, a wallpaper collection resolver and a wallpaper
 * mapping. It has no behaviour of its own, so callers read the fields directly.
 */
package dralalio.launcher.theming.wallpaper.management;

import android.content.Context;
import app.launcher.Defaults;
import app.launcher.Navigator;
import app.launcher.WallpaperMapping;
import app.launcher.WidgetProvider;
import app.launcher.yPNhdS8OVFriCSLk8M0c;

/**
 * Built only by the app's Koin definitions (ServiceFactory default branch): keeps the dependencies they
 * resolve for it.
 */
public final class WallpaperResolveContext {
    public final Context context;
    public final Defaults defaults;
    public final ThemeByNameLookup themeByNameLookup;
    public final Navigator navigator;
    public final WidgetProvider widgetProvider;
    public final WallpaperCollectionResolver wallpaperCollectionResolver;
    public final WallpaperMapping wallpaperMapping;
    public final yPNhdS8OVFriCSLk8M0c yPNhdS8OVFriCSLk8M0c;

    /**
     * Stores each argument unchanged in the field of the same name, with no null checks. Whatever
     * the caller passes, null included, is what readers of the fields get.
     */
    public WallpaperResolveContext(Context context, Defaults defaults, ThemeByNameLookup themeByNameLookup, Navigator navigator, WidgetProvider widgetProvider, WallpaperCollectionResolver wallpaperCollectionResolver, WallpaperMapping wallpaperMapping, yPNhdS8OVFriCSLk8M0c yPNhdS8OVFriCSLk8M0c) {
        this.context = context;
        this.defaults = defaults;
        this.themeByNameLookup = themeByNameLookup;
        this.navigator = navigator;
        this.widgetProvider = widgetProvider;
        this.wallpaperCollectionResolver = wallpaperCollectionResolver;
        this.wallpaperMapping = wallpaperMapping;
        this.yPNhdS8OVFriCSLk8M0c = yPNhdS8OVFriCSLk8M0c;
    }
}
