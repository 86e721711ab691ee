package app.launcher;

import android.animation.ValueAnimator;

/**
 * Drives the fast scroller from its two animators: mode 0 (show) slides the section labels in
 * from beside the bar, mode 1 (press) moves the track between its rest position and the finger.
 */
public final class PressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SectionFastScroller scroller;
    public final ValueAnimator animator;
    public final int mode;

    public PressUpdateListener(SectionFastScroller scroller, ValueAnimator animator, int mode) {
        this.scroller = scroller;
        this.animator = animator;
        this.mode = mode;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animator.getAnimatedValue();
        if (mode == 0) {
            scroller.scaleFactor = value;
        } else {
            scroller.snapFactor = value;
            scroller.smoothScrollStep();
        }
        scroller.invalidateScrollbar();
    }
}
