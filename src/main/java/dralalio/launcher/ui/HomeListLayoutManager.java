package dralalio.launcher.ui;

import android.content.Context;
import android.view.VelocityTracker;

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
     * The home list's pull-down (PullDownTouchListener), or null. A scroll running past the list's
     * top arms it for the notification shade, past the bottom for the search; when the scroll comes
     * to rest a long enough pull or a fast enough fling decides. This is the overscroll role of the
     * first commit's TimestampedQueue, which stays pending: with few edits it compiles, but its
     * consumeScroll re-arms the pull-down on every scroll step that runs past the edge (a new
     * velocity tracker, startY and lastEvent each time) while the list's RubberBandLayout here does
     * not take the drag over, so at rest the pull measured is one step's and the fling one event's:
     * the pull-down never decides. This rewrite arms once per gesture and moves no rubber band.
     */
    public app.launcher.PullDownTouchListener pullDown;

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        app.launcher.PullDownTouchListener pull = this.pullDown;
        // What the list could not take: negative past the top (a pull down), positive past the bottom.
        int leftover = dy - scrolled;
        if (pull != null && leftover != 0 && pull.gestureState == 2) {
            pull.velocityTracker = VelocityTracker.obtain();
            pull.lastEvent = null;
            pull.startY = null;
            pull.statusBarPulled = false;
            pull.initialYPending = true;
            pull.gestureState = leftover < 0 ? 1 : 3;
        }
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        app.launcher.PullDownTouchListener pull = this.pullDown;
        if (state != RecyclerView.SCROLL_STATE_IDLE || pull == null || pull.gestureState == 2) {
            return;
        }
        int gestureState = pull.gestureState;
        pull.gestureState = 2;
        pull.initialYPending = false;
        VelocityTracker tracker = pull.velocityTracker;
        pull.velocityTracker = null;
        if (pull.lastEvent != null && tracker != null && pull.startY != null) {
            tracker.computeCurrentVelocity(1000);
            float velocity = tracker.getYVelocity();
            float pulled = pull.lastEvent.getY() - pull.startY;
            // Quick when the last event came within 150 ms of the last pointer-up.
            boolean quick = pull.lastPointerUpTime != 0 && pull.lastEvent.getEventTime() - pull.lastPointerUpTime <= 150L;
            pull.lastPointerUpTime = 0L;
            if (!decide(pull, gestureState, Math.abs(pulled) > pull.expandThreshold ? pulled : 0f, quick)) {
                decide(pull, gestureState, Math.abs(velocity) > pull.flingVelocityLimit ? velocity : 0f, quick);
            }
        }
        if (tracker != null) {
            tracker.recycle();
        }
    }

    /** A move down on an armed pull-down opens the notification shade, a move up the search. */
    private static boolean decide(app.launcher.PullDownTouchListener pull, int gestureState, float move, boolean quick) {
        if (move > 0f && gestureState == 1) {
            pull.expandStatusBar(quick);
            return true;
        }
        if (move < 0f && gestureState == 3) {
            pull.handleHomeSearch();
            return true;
        }
        return false;
    }
}
