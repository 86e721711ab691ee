/*
 * Drives a horizontal fling on an OverScroller. fling records the velocity and bounds, and
 * computeNextPosition is then polled for the current x until the scroller finishes. With
 * overscroll allowed, running past a bound stops the fling, passes the signed velocity to the
 * callback, and hands the motion to settings, which snaps to a bound.
 */
package app.launcher;

import android.content.Context;
import android.widget.OverScroller;

public final class FlingScroller {
    public final EdgeBounds settings;
    public final boolean allowOverscroll;
    public final DispatchFunction callback;
    public final OverScroller scroller;
    public float velocity;
    public float minPosition;
    public float maxPosition;

    public FlingScroller(Context context, EdgeBounds settings, boolean allowOverscroll, DispatchFunction callback) {
        this.settings = settings;
        this.allowOverscroll = allowOverscroll;
        this.callback = callback;
        this.scroller = new OverScroller(context);
    }

    public final Float computeNextPosition() {
        // In overscroll mode, once settings.enabled is set the fling no longer advances and this
        // returns null.
        var canScroll = !this.allowOverscroll || !this.settings.enabled;
        if (canScroll && this.scroller.computeScrollOffset()) {
            if (this.allowOverscroll && scroller.isOverScrolled()) {
                // getCurrVelocity is unsigned, so the sign comes from the starting velocity.
                var newVelocity = Math.signum(velocity) * this.scroller.getCurrVelocity();
                scroller.forceFinished(true);
                callback.invoke(newVelocity);
                var currPosition = (float)scroller.getCurrX();
                if (newVelocity != 0f)
                settings.velocity = newVelocity;
                // Past a bound, snap back to that bound. Inside the bounds, the direction picks
                // the bound: -300 snaps to min and 300 to max.
                if (currPosition < minPosition || currPosition > maxPosition) {
                    if (currPosition < minPosition) {
                        settings.snapTo(minPosition);
                    } else if (currPosition > maxPosition) {
                        settings.snapTo(maxPosition);
                    }
                } else if (newVelocity != 0f) {
                    if (newVelocity < 0f) {
                        settings.snapTo(minPosition);
                    } else if (newVelocity > 0f) {
                        settings.snapTo(maxPosition);
                    }
                }
            }
            if (!scroller.isFinished()) {
                return Float.valueOf((float)scroller.getCurrX());
            }
        }
        return null;
    }

    /** The next position of the fling, or null once it has ended or was handed to settings. */
    public final Float nextValue() {
        return computeNextPosition();
    }

    public final void fling(float start, float min, float max, int velocity) {
        // Integer.MAX_VALUE as overX lets the scroller run nearly unbounded past min and max. The
        // y axis stays fixed at 0.
        final int overscroll = allowOverscroll ? Integer.MAX_VALUE : 0;
        scroller.fling((int) start, 0, velocity, 0, (int) min, (int) max, 0, 0, overscroll, 0);
        this.velocity = velocity;
        minPosition = min;
        maxPosition = max;
    }
}
