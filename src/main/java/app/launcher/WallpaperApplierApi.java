package app.launcher;

/**
 * The second type the wallpaper module binds the wallpaper applier under (StepAction step 18);
 * nothing in the app resolves it by this type or calls into it.
 */
public interface WallpaperApplierApi {
}
