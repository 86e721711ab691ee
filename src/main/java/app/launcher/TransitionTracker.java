package app.launcher;

/**
 * Counts the screen transitions of the home list that are running.
 */
public final class TransitionTracker {
    public int running;

    public void onTransitionStart() {
        running++;
    }

    public void onTransitionEnd() {
        if (running > 0) {
            running--;
        }
    }

    public boolean isRunning() {
        return running > 0;
    }
}
