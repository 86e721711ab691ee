/*
 * Two shared interpolators with default factors: the decelerating one for views entering, the
 * accelerating one for views leaving; callers reuse these single instances.
 */
package app.launcher;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/** Interpolators for views entering (decelerating) and leaving (accelerating). */
public final class MotionCurves {
    public static final Interpolator DECELERATE = new DecelerateInterpolator();
    public static final Interpolator ACCELERATE = new AccelerateInterpolator();

    private MotionCurves() {
    }
}
