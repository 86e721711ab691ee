package app.launcher;

/**
 * The wallpaper mapping the wallpaper applier and the resolve context are built with; WallpaperRepository is one.
 */
public interface WallpaperMapping {
}
