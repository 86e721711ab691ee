/*
 * Animator listener that works in one of two modes, fixed by the constructor used. In mode 0, when
 * keepVisible is set, a plain View is made visible as the animation starts; when it is not set,
 * the View is made invisible as the animation ends. In mode 1, keepVisible serves as a cancel flag
 * for an AnimatedView. A cancel sets it, and the next end only clears it. An end with no cancel
 * before it records a final state from the animated value.
 */
package app.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityListener extends AnimatorListenerAdapter {
    // 0: shows/hides a plain View, 1: drives an AnimatedView
    public final int mode;
    public boolean keepVisible;
    public final Object target;

    public VisibilityListener(View animatedView, boolean keepVisible) {
        super();
        this.mode = 0;
        this.keepVisible = keepVisible;
        this.target = animatedView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // In mode 1, a cancel marks the coming onAnimationEnd to be skipped, since Android calls
        // end after cancel.
        switch (mode) {
            case 1:
                this.keepVisible = true;
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                // 4 is View.INVISIBLE, so the view keeps its layout space while hidden.
                if (!this.keepVisible) {
                    ((View) this.target).setVisibility(4);
                    return;
                }
                return;
            default:
                AnimatedView animatedView = (AnimatedView) this.target;
                if (this.keepVisible) {
                    this.keepVisible = false;
                    return;
                } else if (((Float) animatedView.valueAnimator.getAnimatedValue()).floatValue() == 0.0f) {
                    animatedView.visibilityState = 0;
                    animatedView.applyState(0);
                    return;
                } else {
                    animatedView.visibilityState = 2;
                    animatedView.view.invalidate();
                    return;
                }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                if (this.keepVisible) {
                    ((View) this.target).setVisibility(0);
                    return;
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    public VisibilityListener(AnimatedView animatedView) {
        super();
        this.mode = 1;
        this.target = animatedView;
        this.keepVisible = false;
    }
}
