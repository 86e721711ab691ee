package app.launcher;

/**
 * Told the progress (0 to 1) of a drawable's animation each frame while the drawable does not
 * redraw itself.
 */
public interface ProgressListener {
    void onProgress(float progress);
}
