package app.launcher;

/**
 * Built only by the app's Koin definitions (ServiceFactory3 case 26): keeps the dependencies they
 * resolve for it.
 */
public final class WallpaperSync {
    public final ShortcutSource shortcutSource;
    public final WallpaperApi wallpaperApi;
    public final BadgeProvider badgeProvider;

    public WallpaperSync(ShortcutSource shortcutSource, WallpaperApi wallpaperApi, BadgeProvider badgeProvider) {
        this.shortcutSource = shortcutSource;
        this.wallpaperApi = wallpaperApi;
        this.badgeProvider = badgeProvider;
    }
}
