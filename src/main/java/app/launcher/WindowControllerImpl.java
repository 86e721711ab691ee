package app.launcher;

/**
 * Shows and hides the window's system bars; types is a mask of bar types (1 the status bar).
 * Each API level's window helper extends it.
 */
public abstract class WindowControllerImpl {
    public abstract void hide(int types);

    public abstract void show(int types);
}
