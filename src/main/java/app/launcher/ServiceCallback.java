package app.launcher;

/**
 * Told about one image load: the image to show, or that the shown one was cleared or reset.
 */
public interface ServiceCallback {
    void showImage(LoadedImage image);

    void onDrawableCleared(LoadedImage image);

    void onDrawableReset(LoadedImage image);
}
