package app.launcher;

/**
 * The wallpaper cache as the app's Koin definitions resolve it and hand it on (AppListPresenter, ComponentFactory2).
 */
public interface WallpaperCache {
}
