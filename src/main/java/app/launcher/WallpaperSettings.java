package app.launcher;

/**
 * The wallpaper settings the wallpaper module keeps as a singleton (ServiceFactory case 19, bound
 * through StepAction step 18); the theme wallpaper loader's definition resolves it, nothing calls
 * into it.
 */
public final class WallpaperSettings {
}
