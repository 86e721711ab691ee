package app.launcher;

/**
 * The second type the wallpaper module binds the wallpaper applier under (StepAction step 18):
 * the wallpaper applier's API. The wallpaper resolve context asks for it by the first commit's
 * unrenamed name of the same type, yPNhdS8OVFriCSLk8M0c, which StepAction 18 binds the applier
 * as too.
 */
public interface WallpaperApplierApi extends yPNhdS8OVFriCSLk8M0c {
}
