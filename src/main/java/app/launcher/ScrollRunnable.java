package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Run once a self-scrolling list (ScrollAnimation) has reached its end: takes it back to its
 * first item, after which its idle listener starts scrolling it again.
 */
public final class ScrollRunnable implements Runnable {
    public final RecyclerView recyclerView;
    /** Which step this is; 0, the only one, is the way back to the start. */
    public final int step;

    public ScrollRunnable(RecyclerView recyclerView, int step) {
        this.recyclerView = recyclerView;
        this.step = step;
    }

    @Override
    public void run() {
        this.recyclerView.smoothScrollToPosition(0);
    }
}
