package common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Starts the view animation and suspends until it has ended (a cancelled animation ends too).
 * Cancelling the caller cancels the animation.
 */
suspend fun ViewPropertyAnimator.awaitEnd() {
    suspendCancellableCoroutine { continuation ->
        setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                setListener(null)
                if (continuation.isActive) continuation.resume(Unit)
            }
        })
        continuation.invokeOnCancellation { cancel() }
        start()
    }
}
