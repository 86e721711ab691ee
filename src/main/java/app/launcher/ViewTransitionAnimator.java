package app.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public final class ViewTransitionAnimator extends ViewTransitionBase {
    public final TransitionHolder state;

    public ViewTransitionAnimator(TransitionHolder transitionState) {
        this.state = transitionState;
    }

    @Override
    public final void startTransition(ViewGroup parent) {
        TransitionHolder holder = this.state;
        TransitionRecord record = (TransitionRecord) holder.target;
        if(holder.isCancelled()) record.finish(this);
        else {
            Context context = parent.getContext();
            View view = record.item.view;
            AnimationSpec result = holder.createAnimation(context);
            if(result == null) throw new IllegalStateException("Required value was null.");
            Animation animation = (Animation) result.animation;
            if(animation == null) throw new IllegalStateException("Required value was null.");
            else if(record.type != 1) {
                view.startAnimation(animation);
                record.finish(this);
            } else {
                // Keep the view attached while its exit animation runs.
                parent.startViewTransition(view);
                Animation transitionAnimation = new TransitionAnimation(animation, parent, view);
                transitionAnimation.setAnimationListener(new FadeOutListener(record, parent, view, this));
                view.startAnimation(transitionAnimation);
                if(TransitionLog.isLoggable(2)) record.toString();
            }
        }
    }

    @Override
    public final void endTransition(ViewGroup parent) {
        TransitionHolder holder = this.state;
        TransitionRecord record = (TransitionRecord) holder.target;
        View view = record.item.view;
        view.clearAnimation();
        parent.endViewTransition(view);
        ((TransitionRecord) holder.target).finish(this);
        if(TransitionLog.isLoggable(2)) record.toString();
    }
}
