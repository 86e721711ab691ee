package dralalio.launcher.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The layout manager of the home list: a vertical list that holds still while the side alphabet
 * scrollbar positions it (scrollLocked), so a fling or a drag of the list itself cannot move it
 * away from the chosen section.
 */
public class HomeListLayoutManager extends LinearLayoutManager {
    public boolean scrollLocked;

    public HomeListLayoutManager(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return !scrollLocked && super.canScrollVertically();
    }

    /**
     * The home list's overscroll, or null: the first commit's TimestampedQueue in its overscroll role,
     * over the RubberBandLayout the list sits in, with the pull-down (PullDownTouchListener) as its
     * touch handler. A scroll running past the list's top arms the pull-down for the notification
     * shade, past the bottom for the search; when the scroll comes to rest a long enough pull or a
     * fast enough fling decides.
     */
    public app.launcher.TimestampedQueue overscroll;

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        app.launcher.TimestampedQueue queue = this.overscroll;
        // Once a scroll past the edge has armed the pull-down, the rest of the gesture scrolls the list
        // alone: the queue arms it anew on each step past the edge (a new start and velocity tracker),
        // and the pull would then be measured from the last step only. The rubber band here does not
        // take the drag over as the queue's opposing-overscroll branch expects.
        if (queue == null || ((app.launcher.PullDownTouchListener) queue.mValues).gestureState != 2) {
            return super.scrollVerticallyBy(dy, recycler, state);
        }
        return queue.consumeScroll(dy, recycler, state, (diff, source, target) -> super.scrollVerticallyBy(diff, source, target));
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (this.overscroll != null) {
            this.overscroll.setScrollState(state);
        }
    }
}
