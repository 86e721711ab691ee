package app.launcher;

import android.view.View;

/**
 * Draws attention to a settings row: each run presses and releases the row, so its ripple plays
 * once. kind 0 is the only highlight there is.
 */
public final class HighlightRunnable implements Runnable {
    public final View view;
    public final int kind;

    public HighlightRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.view.setPressed(true);
        this.view.setPressed(false);
    }
}
