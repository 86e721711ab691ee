/*
 * Shared interpolator instances, built once when the class loads so every animation can reuse them
 * instead of making its own.
 */
package app.launcher;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * The app's motion curves: standard for moves on screen, enter for things appearing, exit for
 * things leaving.
 */
public final class AnimationInterpolators {
    public static final Interpolator standard = new FastOutSlowInInterpolator();
    public static final Interpolator enter = new LinearOutSlowInInterpolator();
    public static final Interpolator exit = new FastOutLinearInInterpolator();
    /**
     * DecelerateInterpolator's no-argument constructor uses the default factor. Symmetric speeds
     * up and then slows down, which suits motion that starts and ends at rest.
     */
    public static final Interpolator decelerate = new DecelerateInterpolator();
    public static final Interpolator symmetric = new AccelerateDecelerateInterpolator();

    private AnimationInterpolators() {
    }
}
