package app.launcher;

/**
 * Told about one image load: the image to show, or that the shown one was cleared or reset; and,
 * for a wallpaper load, that it started and what it loaded.
 */
public interface ServiceCallback {
    void showImage(LoadedImage image);

    void onDrawableCleared(LoadedImage image);

    void onDrawableReset(LoadedImage image);

    void onLoadStarted();

    void onWallpaperLoaded(LoadResult result);
}
