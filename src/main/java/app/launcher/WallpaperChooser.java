package app.launcher;

/**
 * The wallpaper chooser the wallpaper module keeps as a singleton (ServiceFactory case 18, bound
 * through StepAction step 18); the theme wallpaper loader holds it, nothing calls into it.
 */
public final class WallpaperChooser {
}
