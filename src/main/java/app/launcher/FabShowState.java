/*
 * Show strategy for an extended floating action button: it decides from visibility and animState
 * whether a show is pending, keeps one running animator in the shared SectionLoader, and sets the
 * view's state at start, clear and reset.
 */
package app.launcher;

import android.animation.Animator;

import dralalio.launcher.R;
import dralalio.launcher.screen.CustomExtendedFab;

public final class FabShowState extends FabAnimationStrategy {

    public final CustomExtendedFab v;

    public FabShowState(CustomExtendedFab v, SectionLoader tracker) {
        super(v, tracker);
        this.v = v;
    }

    @Override
    public final boolean shouldShow() {
        // Visibility 0 is View.VISIBLE; a visible button counts unless animState is 1, a hidden
        // one only while animState is 2, the value set when a show starts.
        return this.v.getVisibility() == 0
                ? this.v.animState != 1
                : this.v.animState == 2;
    }

    @Override
    public final int getMotionSpecRes() {
        return R.animator.mtrl_extended_fab_show_motion_spec;
    }

    @Override
    public final void startShowAnimation(Animator animator) {
        SectionLoader tracker = this.animatorTracker;
        Animator previous = (Animator) tracker.currentAnimator;
        // Cancels any animator still recorded in the tracker before storing the new one, so only
        // one animation drives the button at a time.
        if (previous != null) {
            previous.cancel();
        }
        tracker.currentAnimator = animator;
        CustomExtendedFab extendedFab = this.v;
        extendedFab.setVisibility(0);
        // Marks the button as showing; clearShowAnimation resets this to 0 and drops the tracked
        // animator.
        extendedFab.animState = 2;
    }

    @Override
    public final void clearShowAnimation() {
        this.animatorTracker.currentAnimator = null;
        this.v.animState = 0;
    }

    @Override
    public final void onAnimationEnd(ReminderRepository animator) {}

    @Override
    public final void resetToShown() {
        CustomExtendedFab extendedFab = this.v;
        extendedFab.setVisibility(0);
        extendedFab.setAlpha(1.0f);
        extendedFab.setScaleY(1.0f);
        extendedFab.setScaleX(1.0f);
    }
}
