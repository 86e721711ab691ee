package app.launcher;

import android.animation.Animator;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Static helpers the shrinker merged under one name: the system's animator duration scale, kept
 * current from the start of the app on, and the circular reveal animators of images and popups.
 */
public final class ContextInitializer {
    /** The animator duration scale of the system settings; 0 when animations are off. */
    public static volatile float animatorDurationScale = 1.0f;

    private ContextInitializer() {
    }

    /** Reads the animator duration scale and follows its later changes. */
    public static void init(Context context) {
        AnimatorScaleObserver observer = new AnimatorScaleObserver(context.getApplicationContext());
        context.getContentResolver().registerContentObserver(Settings.Global.getUriFor(Settings.Global.ANIMATOR_DURATION_SCALE), false, observer);
        observer.onChange(false);
    }

    /** A circle growing from ({@code cx}, {@code cy}) until it shows all of {@code view}. */
    public static Animator createRevealAnimator(View view, int cx, int cy) {
        float radius = (float) Math.hypot(Math.max(cx, view.getWidth() - cx), Math.max(cy, view.getHeight() - cy));
        return ViewAnimationUtils.createCircularReveal(view, cx, cy, 0.0f, radius);
    }

    /** The reveal of a popup from the point it was opened at. */
    public static Animator createEnterAnimator(View root, int x, int y) {
        return createRevealAnimator(root, x, y);
    }

    /**
     * Shows {@code view} by fading its alpha up to 1 (on a hardware layer if {@code withLayer}),
     * as the purchase screen's fades do; callers set the alpha to 0 first.
     */
    public static void setVisible(View view, boolean withLayer) {
        ViewOffsetHolder.INSTANCE.fadeIn(view, withLayer);
    }
}
