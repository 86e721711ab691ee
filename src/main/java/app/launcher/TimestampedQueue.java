/*
 * Keeps values paired with timestamps in two parallel circular arrays that double in size when
 * full; add, poll, pollBefore, clear and getSize are synchronized, while grow and removeHead run
 * under the caller's lock. The same four fields are also read through casts by setScrollState and
 * consumeScroll, where mValueTimestamps holds a RubberBandLayout, mValues a PullDownTouchListener,
 * mSize the scroll state and mHead the leftover scroll distance. Only the no-argument constructor
 * allocates the arrays that the queue methods need.
 */
package app.launcher;

import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.ui.RubberBandLayout;

import java.util.Arrays;
import kotlin.jvm.functions.Function1;

// The fields are shared by several roles: a timestamped ring buffer, an overscroll
// scroll handler and a deferred preference callback, depending on the constructor used.
public final class TimestampedQueue {

    public Object mValueTimestamps;
    public Object mValues;
    public int mSize;
    public int mHead;

    /**
     * The screen and callback are stored as plain objects, so an instance built this way has no
     * arrays for the queue methods.
     */
    public TimestampedQueue(BasePrefScreen screen, int head, int i, Function1 values) {
        mValueTimestamps = screen;
        mHead = head;
        mSize = i;
        mValues = values;
    }

    /**
     * Removes every entry whose timestamp is at or before the given one and returns the last value
     * removed, or null if none. For example, timestamps 10, 20 and 30 polled with 25 drop the
     * first two and return the value stored at 20.
     */
    public synchronized Object pollBefore(long timestamp) {
        Object timedValue = null;
        while (mSize > 0 && timestamp - ((long[]) mValueTimestamps)[mHead] >= 0) {
            timedValue = removeHead();
        }
        return timedValue;
    }

    public synchronized Object poll() {
        return mSize == 0 ? null : removeHead();
    }

    /**
     * Timestamps must strictly increase, so a timestamp no later than the newest entry clears the
     * queue first; this lets pollBefore stop at the first later entry.
     */
    public synchronized void add(long timestamp, Object value) {
        if (mSize > 0) {
            // The newest entry sits one slot before the free slot, wrapping modulo capacity.
            int tail = (mHead + mSize - 1) % ((Object[]) mValues).length;
            if (timestamp <= ((long[]) mValueTimestamps)[tail]) {
                clear();
            }
        }
        // Growing must happen before the write slot is computed, because it can reset mHead and
        // change the capacity.
        grow();
        // With capacity 10, head 8 and size 3, the write slot is (8 + 3) % 10 = 1.
        int tail = (mHead + mSize) % ((Object[]) mValues).length;
        ((long[]) mValueTimestamps)[tail] = timestamp;
        ((Object[]) mValues)[tail] = value;
        mSize++;
    }

    public synchronized void clear() {
        mSize = 0;
        mHead = 0;
        // Stale timestamps stay in place because only slots within mSize are read; values are
        // nulled so that they are released.
        Arrays.fill((Object[]) mValues, null);
    }

    /**
     * Runs only when the buffer is full, copying head to end and then 0 to head so the oldest
     * entry lands at index 0. With capacity 10 and head 4, six entries move first, then four, and
     * the new capacity is 20.
     */
    public void grow() {
        if (mSize < ((Object[]) mValues).length) {
            return;
        }
        int newCapacity = ((Object[]) mValues).length * 2;
        long[] newTimestamps = new long[newCapacity];
        Object[] newValues = new Object[newCapacity];
        int count = ((Object[]) mValues).length - mHead;
        System.arraycopy((long[]) mValueTimestamps, mHead, newTimestamps, 0, count);
        System.arraycopy((Object[]) mValues, mHead, newValues, 0, count);
        if (mHead > 0) {
            System.arraycopy((long[]) mValueTimestamps, 0, newTimestamps, count, mHead);
            System.arraycopy((Object[]) mValues, 0, newValues, count, mHead);
        }
        mValueTimestamps = newTimestamps;
        mValues = newValues;
        mHead = 0;
    }

    public synchronized int getSize() {
        return mSize;
    }

    public Object removeHead() {
        Checks.checkState(mSize > 0);
        Object[] values = (Object[]) mValues;
        Object oldHead = values[mHead];
        // The vacated slot is nulled so that the buffer no longer references the removed value.
        values[mHead] = null;
        mHead = (mHead + 1) % values.length;
        mSize--;

        return oldHead;
    }

    /**
     * Going idle (state 0) while leftover scroll is recorded in mHead ends an overscroll pull: the
     * touch handler decides between expanding the status bar and opening home search, and the
     * layout springs back.
     */
    public void setScrollState(int state) {
        boolean cancelFling = state == 0
                && mHead != 0;
        mSize = state;
        if (cancelFling) {
            mHead = 0;
            PullDownTouchListener touchHandler = (PullDownTouchListener) mValues;
            if (touchHandler != null) {
                int gestureState;
                MotionEvent lastEvent;
                touchHandler.initialYPending = false;
                gestureState = touchHandler.gestureState;
                // The previous gesture state is kept for the direction checks below, and 2 marks
                // the gesture as finished.
                touchHandler.gestureState = 2;
                // The pull's status bar peek ends with it: the bars go back as the home screen has them.
                if (touchHandler.statusBarPulled) {
                    touchHandler.statusBarPulled = false;
                    ((RateActivityHost) touchHandler.barController).statusBar.dispatch(StatusBarAction.HIDE_STATUS_BAR);
                }
                lastEvent = touchHandler.lastEvent;
                if (lastEvent != null
                        && touchHandler.velocityTracker != null
                        && touchHandler.startY != null) {
                    float y = touchHandler.startY;
                    // A unit of 1000 makes the velocity pixels per second.
                    touchHandler.velocityTracker.computeCurrentVelocity(1000);
                    float yVelocity = touchHandler.velocityTracker.getYVelocity();
                    touchHandler.velocityTracker.clear();
                    touchHandler.velocityTracker.recycle();
                    y = lastEvent.getY() - y;
                    touchHandler.velocityTracker = null;
                    boolean quickFling = false;
                    // A release within 150 ms of the last pointer-up counts as a quick fling; the
                    // timestamp is reset so that it is used only once.
                    if (touchHandler.lastPointerUpTime != 0) {
                        long timeDelta = lastEvent.getEventTime() - touchHandler.lastPointerUpTime;
                        touchHandler.lastPointerUpTime = 0L;
                        quickFling = timeDelta <= 150L;
                    }
                    // A long enough pull wins; otherwise fall back to the fling velocity.
                    boolean handled = false;
                    // Gesture state 1 with a positive distance expands the status bar, and state 3
                    // with a negative distance opens search. With a threshold of 100, a distance
                    // of 150 in state 1 expands.
                    if (Math.abs(y) > touchHandler.expandThreshold) {
                        if (y > 0.0 && gestureState == 1) {
                            touchHandler.expandStatusBar(quickFling);
                            handled = true;
                        } else if (y < 0.0 && gestureState == 3) {
                            touchHandler.handleHomeSearch();
                            handled = true;
                        }
                    }
                    if (!handled) {
                        if (Math.abs(yVelocity) > touchHandler.flingVelocityLimit) {
                            if (yVelocity > 0.0 && gestureState == 1) {
                                touchHandler.expandStatusBar(quickFling);
                            } else if (yVelocity < 0.0 && gestureState == 3) {
                                touchHandler.handleHomeSearch();
                            }
                        }
                    }
                }
            }
            RubberBandLayout rubberBandLayout = (RubberBandLayout) mValueTimestamps;
            // While the finger is still dragging, the overscroll is left in place.
            if (!rubberBandLayout.touchState.dragging) {
                rubberBandLayout.settleOverscroll(0.0f, false);
            }
        }
    }

    public int consumeScroll(int diff, RecyclerView.Recycler source, RecyclerView.State target, ScrollConsumer consumer) {
        RubberBandLayout rubberBandLayout = (RubberBandLayout) mValueTimestamps;
        // When the scroll state is 0, the scroll passes straight through without any overscroll
        // handling.
        if (mSize == 0) {
            return consumer.scroll(diff, source, target);
        }
        // The list scrolls normally if no leftover is recorded, if the layout has no overscroll,
        // or if the leftover's sign matches the overscroll; otherwise the layout takes the whole
        // diff and the list does not move.
        if (mHead == 0 || rubberBandLayout.getOverscroll() == 0 ||
                ((mHead < 0 && rubberBandLayout.getOverscroll() < 0)
                    || (mHead > 0 && rubberBandLayout.getOverscroll() >= 0))) {
            int scrolled = consumer.scroll(diff, source, target);
            // The leftover is the part the list could not use: a diff of -30 with -10 scrolled
            // leaves -20.
            mHead = diff - scrolled;
            if (mHead == 0) {
                return scrolled;
            }
            PullDownTouchListener touchHandler = (PullDownTouchListener) mValues;
            if (touchHandler != null) {
                // A negative leftover starts a pull in state 1 and a positive one in state 3, with
                // a fresh tracker and a cleared start so that the next event records the start
                // position.
                boolean up = mHead < 0;
                touchHandler.velocityTracker = VelocityTracker.obtain();
                touchHandler.lastEvent = null;
                touchHandler.startY = null;
                if (up) {
                    touchHandler.statusBarPulled = false;
                }
                touchHandler.initialYPending = true;
                touchHandler.gestureState = up ? 1 : 3;
            }
            rubberBandLayout.setOverscroll(diff);
            return scrolled;
        }
        rubberBandLayout.setOverscroll(diff);
        return consumer.scroll(0, source, target);
    }

    public TimestampedQueue() {
        // The arrays start with a capacity of 10.
        mValueTimestamps = new long[10];
        mValues = new Object[10];
    }

    public TimestampedQueue(int ignored) {
    }

    /**
     * mValues stays null, and both scroll methods check for that before using the touch handler.
     */
    public TimestampedQueue(RubberBandLayout rubberBandLayout) {
        mValueTimestamps = rubberBandLayout;
    }

}
