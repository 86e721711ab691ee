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

    public final TutorialPointer pointer;

    public PressEndListener(int kind, Object target) {
        this(kind, target, null);
    }

    /** Kind 1: the tutorial pointer's pulse; the pointer shows while it runs. */
    public PressEndListener(int kind, Object target, TutorialPointer pointer) {
        this.kind = kind;
        this.target = target;
        this.pointer = pointer;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        SectionFastScroller scroller = (SectionFastScroller) target;
        if (kind == 1) {
            pointer.layoutInvalidated = true;
            scroller.invalidateScrollbar();
            return;
        }
        scroller.isSnapping = !scroller.isDragging;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SectionFastScroller scroller = (SectionFastScroller) target;
        if (kind == 1) {
            // Ends only when cancelled (the pulse repeats); the pointer is gone from then on.
            pointer.layoutInvalidated = false;
            if (scroller.activeSwipe == pointer) {
                scroller.activeSwipe = null;
            }
            scroller.invalidateScrollbar();
            return;
        }
        scroller.isSnapping = false;
        if (!scroller.isDragging) {
            scroller.trackTop = scroller.restPosition;
            scroller.updateTrackRect();
        }
        scroller.onSnapFinished();
        scroller.invalidateScrollbar();
    }
}
