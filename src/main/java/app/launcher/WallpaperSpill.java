package app.launcher;

/**
 * The value the wallpaper manifest fetch keeps in its continuation while it is suspended
 * (WallpaperManifestContinuation.spill); the continuation only holds it.
 */
public final class WallpaperSpill {
}
