package app.launcher;

/**
 * Whoever waits for a wallpaper to be set (WallpaperChangeTask kind 1): resume hands it the id of
 * the wallpaper the theme manager reported.
 */
public interface ResumeSink {
    void resume(int wallpaperId);
}
