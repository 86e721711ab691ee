/*
 * Single-method callback with no arguments, notified of a wallpaper change.
 */
package app.launcher;

public interface WallpaperChangeListener {
    void onWallpaperChanged();
}
