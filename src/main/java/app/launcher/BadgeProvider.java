package app.launcher;

/**
 * The badge provider as the app's Koin definitions resolve it and hand it on (ServiceFactory3, WallpaperSync).
 */
public interface BadgeProvider {
}
