package app.launcher;

import android.view.animation.Interpolator;

/**
 * The motion curves under the names the purchase, wallpaper and onboarding screens use; each is
 * one of {@link AnimationInterpolators}: enter for things appearing, exit for things leaving,
 * standard for moves and cross-fades.
 */
public final class Interpolators {
    public static final Interpolator ENTER = AnimationInterpolators.enter;
    public static final Interpolator EXIT = AnimationInterpolators.exit;
    public static final Interpolator FADE = AnimationInterpolators.standard;
    public static final Interpolator FADE_IN = AnimationInterpolators.enter;
    public static final Interpolator FADE_OUT = AnimationInterpolators.exit;
    public static final Interpolator fadeIn = AnimationInterpolators.enter;
    public static final Interpolator fadeOut = AnimationInterpolators.exit;
    public static final Interpolator exitEasing = AnimationInterpolators.exit;
    public static final Interpolator shaderEasing = AnimationInterpolators.standard;
    public static final Interpolator decelerate = AnimationInterpolators.decelerate;

    private Interpolators() {
    }
}
