package app.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End of the fast scroller's press animation (kind 7): while it runs after the finger let go, the
 * track snaps back to its rest position; once it ends the track rests there.
 */
public final class PressEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public PressEndListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        SectionFastScroller scroller = (SectionFastScroller) target;
        scroller.isSnapping = !scroller.isDragging;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SectionFastScroller scroller = (SectionFastScroller) target;
        scroller.isSnapping = false;
        if (!scroller.isDragging) {
            scroller.trackTop = scroller.restPosition;
            scroller.updateTrackRect();
        }
        scroller.onSnapFinished();
        scroller.invalidateScrollbar();
    }
}
