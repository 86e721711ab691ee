package app.launcher;

import android.view.animation.LinearInterpolator;

/**
 * A list that scrolls itself sideways while idle (ScrollStateListener variant 2): {@code dx}
 * pixels each second, at an even pace.
 */
public class ScrollAnimation {
    public final Object recyclerView;
    public final int dx;
    public final Object interpolator = new LinearInterpolator();

    public ScrollAnimation(Object recyclerView, int dx) {
        this.recyclerView = recyclerView;
        this.dx = dx;
    }
}
