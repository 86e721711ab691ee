package app.launcher;

/**
 * The wallpaper art source of the base module; it is also bound as the WallpaperApi.
 */
public final class ArtSource implements WallpaperApi {
}
