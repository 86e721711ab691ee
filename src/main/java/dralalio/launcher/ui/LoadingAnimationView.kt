/*
 * Loops a Lottie loading animation that stays hidden at alpha 0 until it is faded in.
 * showWithTimeout posts a delayed fadeIn, runs the task, and in its finally block cancels the
 * pending fade-in and fades out, either waiting for the fade (awaitFadeOut) or firing it and
 * returning (fadeOut). Both fade-outs pause Lottie playback once alpha reaches 0, while fadeIn
 * starts playback and the alpha ramp together.
 */
package dralalio.launcher.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import dralalio.launcher.R
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import app.launcher.AnimationInterpolators
import common.awaitEnd
import kotlin.time.Duration

class LoadingAnimationView(context: Context, attrs: AttributeSet) :
    LottieAnimationView(context, attrs, 0) {

    init {
        setAnimation(R.raw.loading_animation)
        repeatCount = LottieDrawable.INFINITE
        // The view starts invisible, and the infinite loop runs only between fadeIn and a
        // completed fade-out.
        alpha = 0f
    }

    /**
     * Runs [task] and fades the animation in only if the task is still running after [timeout].
     * When [suspend] is set, the closing fade-out is awaited before returning.
     */
    suspend fun <T: Any?> showWithTimeout(
        timeout: Duration,
        suspend: Boolean,
        task: suspend () -> T
    ): T {
        val showRunnable = Runnable {
            fadeIn()
        }
        // With a 500 ms timeout and a task that ends after 300 ms, the runnable is removed before
        // it fires, so the view never appears.
        postDelayed(showRunnable, timeout.inWholeMilliseconds)
        try {
            return task()
        } finally {
            // This runs in finally, so a task that throws or is cancelled also drops the pending
            // fade-in.
            removeCallbacks(showRunnable)
            if(suspend){
                awaitFadeOut()
            }
            else {
                fadeOut()
            }
        }
    }

    fun fadeOut() {
        val animator = animate()
            .alpha(0f)
            .setInterpolator(AnimationInterpolators.decelerate)
            .setDuration(250)
        // A fadeIn that starts during this fade replaces the alpha animation, and the cancel
        // callback then clears the listener.
        animator.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                animate().setListener(null)
            }
        })
        // Once faded out, detach the listener and stop the animation
        animator.withEndAction {
            animator.setListener(null)
            pauseAnimation()
        }
    }

    suspend fun awaitFadeOut() {
        animate()
            .alpha(0f)
            .setInterpolator(AnimationInterpolators.decelerate)
            .setDuration(250)
            .awaitEnd()
        // Pausing only after the awaited fade keeps the loop visible until alpha reaches 0.
        pauseAnimation()
    }

    fun fadeIn() {
        animate()
            .alpha(1f)
            .setInterpolator(AnimationInterpolators.symmetric)
            .setDuration(300)
            .start()
        playAnimation()
    }
}
