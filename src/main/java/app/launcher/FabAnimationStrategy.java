package app.launcher;

import android.animation.Animator;

import dralalio.launcher.screen.CustomExtendedFab;

/**
 * How the extended floating button animates into one of its states: whether the animation is
 * needed, its motion spec, and what happens at its start and end. The tracker holds the running
 * animation, so a new one cancels it.
 */
public abstract class FabAnimationStrategy {
    public final CustomExtendedFab fab;
    public final SectionLoader animatorTracker;

    public FabAnimationStrategy(CustomExtendedFab fab, SectionLoader animatorTracker) {
        this.fab = fab;
        this.animatorTracker = animatorTracker;
    }

    public abstract boolean shouldShow();

    public abstract int getMotionSpecRes();

    public abstract void startShowAnimation(Animator animator);

    public abstract void clearShowAnimation();

    public abstract void onAnimationEnd(ReminderRepository animator);

    /**
     * Puts the button in its end state at once, without animating.
     */
    public abstract void resetToShown();
}
