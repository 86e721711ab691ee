package app.launcher;

/** The companion object of WallpaperCropView; it holds no members of its own. */
public final class CropViewCompanion {
}
