/*
 * Listens to a view animation and, when it ends, posts a ViewTransitionRunnable to the container
 * for the container, the view and the transition animator. Posting queues that work on the
 * container's message queue, so it runs after this callback returns, not inside the animation's
 * end notification.
 */
package app.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import java.util.Objects;

public final class FadeOutListener implements Animation.AnimationListener {
    public final ScreenOwner owner;
    public final ViewGroup container;
    public final View view;
    public final ViewTransitionAnimator callback;

    public FadeOutListener(ScreenOwner owner, ViewGroup viewGroup, View view, ViewTransitionAnimator viewTransitionAnimator) {
        this.owner = owner;
        this.container = viewGroup;
        this.view = view;
        this.callback = viewTransitionAnimator;
    }

        /**
         * Nothing is done on start or repeat beyond the logging guard, so the end callback is the
         * only place the transition is handed on.
         */
        @Override
        public final void onAnimationEnd(Animation animation) {
                View target = this.container;
                target.post(new ViewTransitionRunnable(target, this.view, this.callback, 3));
                if (Logger.isLoggable(2)) {
                        Objects.toString(this.owner);
                }
    }

    @Override
        public final void onAnimationRepeat(Animation animation) { }

        @Override
        public final void onAnimationStart(Animation animation) {
                if (Logger.isLoggable(2)) {
                        Objects.toString(this.owner);
                }
    }
}
