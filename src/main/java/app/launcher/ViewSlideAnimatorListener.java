/*
 * Listens to one item view's slide animation. Cancelling snaps the view back to zero translation
 * on each axis whose flag is nonzero. Ending detaches the listener and reports the item as
 * finished to its ListItemAnimator, which may then close out its run.
 */
package app.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewSlideAnimatorListener extends AnimatorListenerAdapter {
    public final ListItemAnimator owner;
    public final ItemViewHolder item;
    public final int translationXFlag;
    public final View view;
    public final int translationYFlag;
    public final ViewPropertyAnimator viewAnimator;

    public ViewSlideAnimatorListener(ListItemAnimator ownerClass, ItemViewHolder item, int translationXFlag, View view, int translationYFlag, ViewPropertyAnimator viewAnimator) {
        this.owner = ownerClass;
        this.item = item;
        this.translationXFlag = translationXFlag;
        this.view = view;
        this.translationYFlag = translationYFlag;
        this.viewAnimator = viewAnimator;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        View v = view;
        if (translationXFlag != 0) {
            v.setTranslationX(0.0F);
        }
        if (translationYFlag != 0) {
            v.setTranslationY(0.0F);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The ViewPropertyAnimator belongs to the view and is reused, so the listener is cleared
        // to keep it from firing for later animations.
        viewAnimator.setListener(null);

        ListItemAnimator ownerClass = this.owner;
        ItemViewHolder item = this.item;

        ownerClass.dispatchAnimationFinished(item);
        // Removing the item before finishIfIdle lets the idle check see that this animation has
        // ended.
        ownerClass.activeAnimations.remove(item);
        ownerClass.finishIfIdle();
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
