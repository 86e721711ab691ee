/*
 * Lets a coroutine wait for a ViewPropertyAnimator: the listener set in await resumes the waiter
 * when the animation ends, or cancels it if the animation was cancelled, and cancelling the waiter
 * cancels the animation.
 */
package app.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

/** Suspends until a view animation ends; cancelling the waiter cancels the animation. */
public final class AnimatorAwait {
    private AnimatorAwait() {
    }

    public static Object await(ViewPropertyAnimator animator, Continuation completion) {
        CancellableContinuationImpl continuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(completion), 1);
        continuation.initCancellability();
        animator.setListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // The platform calls onAnimationEnd after onAnimationCancel, so this flag tells
                // the end handler which way to finish.
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The animator keeps its listener for later animations, so clearing it here stops
                // this waiter from being resumed again.
                animator.setListener(null);
                if (!continuation.isActive()) {
                    return;
                }
                if (cancelled) {
                    continuation.cancel(null);
                } else {
                    continuation.resumeWith(Unit.INSTANCE);
                }
            }
        });
        continuation.invokeOnCancellation(cause -> {
            animator.cancel();
            return Unit.INSTANCE;
        });
        // Returns the suspension marker until the end handler resumes or cancels the continuation.
        return continuation.getResult();
    }
}
