/*
 * Has two modes, chosen by the constructor and told apart by whether the image view is null. In
 * text mode, start shows the revealed view at alpha 0. End stores the position as the holder's
 * selection, drops its pending animator, resets the fading and revealed views and in mode 1 clears
 * the hint. In image mode, cancel and end both reset the image view's outline and then run the
 * follow-up task. End also moves the view back to the stored bounds at scale 1.
 */
package app.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows the revealed view and hides the fading view while the animation runs,
 * then stores the new position in the holder.
 * Made with an image view, it instead restores the image view after a reveal animation and then
 * runs the follow-up task.
 */
public final class RevealAnimatorListener extends AnimatorListenerAdapter {

    public final EditTextHolder holder;
    public final int position;
    public final TextView fadingView;
    public final int mode;
    public final TextView revealedView;
    public final ImageView view;
    public final RectF bounds;
    public final WorkTask task;

    public RevealAnimatorListener(EditTextHolder holder, int position, TextView fadingView, int mode, TextView revealedView) {
        this.holder = holder;
        this.position = position;
        this.fadingView = fadingView;
        this.mode = mode;
        this.revealedView = revealedView;
        // The image-mode fields stay null so that onAnimationEnd and onAnimationCancel take the
        // text path.
        this.view = null;
        this.bounds = null;
        this.task = null;
    }

    public RevealAnimatorListener(ImageView imageView, RectF rectF, WorkTask workTask) {
        this.view = imageView;
        this.bounds = rectF;
        this.task = workTask;
        this.holder = null;
        this.position = 0;
        this.fadingView = null;
        this.mode = 0;
        this.revealedView = null;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Text mode does nothing when the animation is canceled.
        if (this.view == null) {
            return;
        }
        this.view.setVisibility(4);
        this.view.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        this.task.execute();
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Image mode leaves this null, so starting has no effect there.
        if (revealedView != null) {
            revealedView.setVisibility(View.VISIBLE);
            // Starting fully transparent lets the animation fade the view in; the end handler sets
            // alpha to 1.
            revealedView.setAlpha(0);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (this.view != null) {
            View view = this.view;
            view.setVisibility(4);
            RectF rectF = this.bounds;
            // Only the top-left corner of the bounds is used; scale is reset to 1 rather than
            // being fitted to the width and height of the bounds.
            view.setX(rectF.left);
            view.setY(rectF.top);
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
            view.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            view.setClipToOutline(false);
            this.task.execute();
            return;
        }
        // The selection is stored only when the animation ends, so the holder keeps the previous
        // index while it runs.
        holder.selectedIndex = position;
        holder.pendingAnimator = null;
        // The hint is cleared only when there is a fading view and the mode is 1.
        if (fadingView != null) {
            fadingView.setVisibility(View.INVISIBLE);
            // In mode 1 the holder's hint text is cleared as well
            if (mode == 1) {
                if (holder.hintView != null) {
                    holder.hintView.setText(null);
                }
            }
        }
        if (revealedView != null) {
            // Clearing the translation and setting full alpha leaves the revealed view in its
            // resting state, whatever point the animation reached.
            revealedView.setTranslationY(0);
            revealedView.setAlpha(1);
        }
    }
}
