package app.launcher;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/** Easing curves of the launcher's animations. */
public final class Easings {
    /** The standard easing: quick start, long gentle settle. */
    public static final Interpolator standard = new PathInterpolator(0.2f, 0f, 0f, 1f);

    private Easings() {
    }
}
