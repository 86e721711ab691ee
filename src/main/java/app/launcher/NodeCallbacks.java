package app.launcher;

/**
 * Lifecycle of a screen of the home list, as the home activity and its views go through theirs.
 */
public interface NodeCallbacks {
    void onVisibilityChanged(boolean visible);

    void onScaleSpecChanged(ScaleSpec spec);

    void onDetached();

    void onResume();

    void onPause();

    default void onStop() {
    }

    /**
     * Runs what was deferred while the screen was not shown.
     */
    default void flushPending() {
    }
}
