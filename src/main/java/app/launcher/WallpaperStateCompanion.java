package app.launcher;

/** The companion object of WallpaperState; it holds no members of its own. */
public final class WallpaperStateCompanion {
}
