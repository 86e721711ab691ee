package app.launcher;

import android.content.Context;

/**
 * Built only by the app's Koin definitions (ComponentFactory2 case 21): keeps the dependencies they
 * resolve for it.
 */
public final class WallpaperSyncer {
    public final SyncListener syncListener;
    public final WallpaperApi wallpaperApi;
    public final Context context;
    public final IconRepository iconRepository;

    public WallpaperSyncer(SyncListener syncListener, WallpaperApi wallpaperApi, Context context, IconRepository iconRepository) {
        this.syncListener = syncListener;
        this.wallpaperApi = wallpaperApi;
        this.context = context;
        this.iconRepository = iconRepository;
    }
}
