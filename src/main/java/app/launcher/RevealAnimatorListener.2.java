package app.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * Restores the image view after a reveal animation and then runs the follow-up task.
 */
public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final ImageView view;
    public final RectF bounds;
    public final WorkTask task;

    public RevealAnimatorListener(ImageView imageView, RectF rectF, WorkTask workTask) {
        this.view = imageView;
        this.bounds = rectF;
        this.task = workTask;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Visibility 4 hides the view but keeps its layout space; the task runs on cancel as well
        // as on end.
        this.view.setVisibility(4);
        this.view.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        this.task.execute();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        View view = this.view;
        view.setVisibility(4);
        RectF rectF = this.bounds;
        // Only a full end snaps position and scale back to the target bounds and removes outline
        // clipping.
        view.setX(rectF.left);
        view.setY(rectF.top);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        view.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        view.setClipToOutline(false);
        this.task.execute();
    }
}
