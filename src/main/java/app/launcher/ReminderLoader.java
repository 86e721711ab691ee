package app.launcher;

/**
 * A step waiting for a one-time signal, such as the themes screen waiting for its wallpaper to be
 * set (WallpaperChangeTask kind 0): schedule hands it the value and lets it run.
 */
public interface ReminderLoader {
    void schedule(Object value);
}
