package app.launcher;

import android.content.Context;

/**
 * Built only by the app's Koin definitions (ComponentFactory2 case 26): keeps the dependencies they
 * resolve for it.
 */
public final class WidgetRepository {
    public final Context context;
    public final Marker6 marker6;
    public final WallpaperApi wallpaperApi;
    public final AppInfoResolver appInfoResolver;
    public final ColorSettings colorSettings;

    public WidgetRepository(Context context, Marker6 marker6, WallpaperApi wallpaperApi, AppInfoResolver appInfoResolver, ColorSettings colorSettings) {
        this.context = context;
        this.marker6 = marker6;
        this.wallpaperApi = wallpaperApi;
        this.appInfoResolver = appInfoResolver;
        this.colorSettings = colorSettings;
    }
}
