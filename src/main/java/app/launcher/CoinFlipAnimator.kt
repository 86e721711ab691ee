/*
 * Spins the floating action button about its vertical axis as a suspending call and returns
 * whether the spin ended without being cancelled while allow is true. await builds the button's
 * property animation, turns its end callback into the coroutine's result, and ties cancelling the
 * coroutine to cancelling the animation.
 */
package app.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.SharedPreferences
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Flips the floating button like a coin, the arcade easter egg's opening. The check passes when
 * the flip ran to its end while the game is allowed.
 */
class CoinFlipAnimator(
    private val fab: FloatingActionButton,
    private val host: Any?,
    private val palette: Any?,
    private val factor: Float,
    private val drawerState: Any?,
    private val childProvider: Any?,
    private val preferences: SharedPreferences,
    private val allow: Boolean,
    private val wakeLock: Any?
) {
    /**
     * The turn is 360 degrees times factor but at least one full turn: factor 0.5 gives 360
     * degrees, factor 2 gives 720.
     */
    suspend fun await(): Boolean = suspendCancellableCoroutine { continuation ->
        val animator = fab.animate()
            .rotationYBy(360f * factor.coerceAtLeast(1f))
            .setDuration(FLIP_MS)
        animator.setListener(object : AnimatorListenerAdapter() {
            private var cancelled = false

            // Android animators call the cancel callback before the end callback, so this flag is
            // already set when the result is computed.
            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                // A view reuses one property animator for all animate() calls, so the listener is
                // removed to keep later animations from calling into this finished flip.
                animator.setListener(null)
                if (continuation.isActive) continuation.resume(allow && !cancelled)
            }
        })
        // After cancellation the end callback finds the continuation inactive and does not resume.
        continuation.invokeOnCancellation { fab.animate().cancel() }
        animator.start()
    }

    private companion object {
        const val FLIP_MS = 600L
    }
}
