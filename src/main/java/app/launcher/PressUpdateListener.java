package app.launcher;

import android.animation.ValueAnimator;

/**
 * Drives the fast scroller from its two animators: mode 0 (show) slides the section labels in
 * from beside the bar, mode 1 (press) moves the track between its rest position and the finger,
 * mode 2 (the tutorial pointer's pulse) only redraws the bar.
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
        } else if (mode == 1) {
            // Played back once the finger let go (finishDrag reverses it before it ends the drag, also mid-press): the track
            // snaps back, the letters beside the finger easing back with it (getScrollOffset).
            scroller.isSnapping = !scroller.isDragging;
            scroller.snapFactor = value;
            scroller.smoothScrollStep();
        }
        scroller.invalidateScrollbar();
    }
}
