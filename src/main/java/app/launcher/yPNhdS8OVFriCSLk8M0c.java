package app.launcher;

/**
 * The first commit's unrenamed name of the wallpaper applier's API (WallpaperApplierApi extends it;
 * the wallpaper module's only definition of that API is the WallpaperApplier StepAction 18 binds as
 * both): the wallpaper resolve context is built with it and only holds it.
 */
public interface yPNhdS8OVFriCSLk8M0c {
}
