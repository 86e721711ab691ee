package app.launcher;

import android.animation.ValueAnimator;

/**
 * The TiltController's animators: kind 0, the idle turn (an angle from 2π down to 0), sways the
 * view in a small circle, grown in by kind 1, the settle animator's 0..1; both apply it. Nothing
 * is applied while the controller is paused (a drag, or its springs running).
 */
public final class TiltAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    // The sway's radius, in the tilt's radians (about 3.6 degrees of rotation).
    private static final float SWAY = 0.1f;
    public final TiltController controller;
    public final int kind;

    public TiltAnimatorListener(TiltController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        TiltController controller = this.controller;
        if (controller.paused) {
            return;
        }
        // An animator not yet started has no value: no growth, no turn.
        Object growthValue = controller.settleAnimator.getAnimatedValue();
        Object angleValue = controller.tiltAnimator.getAnimatedValue();
        float growth = growthValue instanceof Float ? (Float) growthValue : 0f;
        float angle = angleValue instanceof Float ? (Float) angleValue : 0f;
        controller.tiltBaseX = (float) Math.sin(angle) * SWAY * growth;
        controller.tiltBaseY = (float) Math.cos(angle) * SWAY * growth;
        controller.updateTilt();
    }
}
