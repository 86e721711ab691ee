package app.launcher;

import android.content.Context;
import android.graphics.drawable.Animatable;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

/**
 * A tutorial animation (an animated vector drawable resource, loaded through androidx's
 * AnimatedVectorDrawableCompat) shown in a tutorial's image view; it starts when asked and tells
 * its listener when a run ends.
 */
public final class TutorialDrawable extends DrawableWrapperCompat implements Animatable {
    public final AnimatedVectorDrawableCompat animation;

    public TutorialDrawable(AnimatedVectorDrawableCompat animation) {
        super(animation);
        this.animation = animation;
    }

    /** The animated vector drawable resource resId, or null when it cannot be loaded. */
    public static TutorialDrawable load(Context context, int resId) {
        AnimatedVectorDrawableCompat animation = AnimatedVectorDrawableCompat.create(context, resId);
        return animation == null ? null : new TutorialDrawable(animation);
    }

    /** Told when each run of the animation starts and ends. */
    public void setListener(Animatable2Compat.AnimationCallback listener) {
        animation.registerAnimationCallback(listener);
    }

    @Override
    public void start() {
        animation.start();
    }

    @Override
    public void stop() {
        animation.stop();
    }

    @Override
    public boolean isRunning() {
        return animation.isRunning();
    }
}
