/*
 * Counts each flip in shared preferences, then spins the coin view about its X axis, showing the
 * new count and a tinted logo on randomly assigned faces. flip runs quarter-turn animations one
 * after another, awaiting each through animateRotation, until the given scope stops being active.
 */
package app.launcher

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.content.edit
import kotlin.random.Random
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine

import dralalio.launcher.R

class CoinFlipCoroutine(
    private val prefs: SharedPreferences,
    private val tintColor: Int,
    private val textSource: TextSource,
    private val coinView: ImageView
) {
    suspend fun flip(scope: CoroutineScope) {
        // The count is read, incremented and written back, so the first flip stores 1, because a
        // missing key starts from 0.
        val count = prefs.getInt("dralalio.launcher.key.COIN_FLIP_COUNT", 0) + 1
        prefs.edit { putInt("dralalio.launcher.key.COIN_FLIP_COUNT", count) }

        var result: Drawable = RenderStyle(count.toString(), ColorPair(tintColor, 0), null, 20)
        val logo = LauncherDrawable(coinView.context, R.drawable.ic_ip_app_dralalio_launcher)
        logo.setTint(tintColor)

        val front: Drawable
        val back: Drawable
        // A coin toss decides whether the count or the logo shows first.
        if (Random.nextBoolean()) {
            front = result
            back = logo
        } else {
            front = logo
            back = result
        }

        // nextLong's upper bound is exclusive, so each quarter turn lasts 40 to 119 ms for the
        // whole flip.
        val duration = 80L + Random.nextLong(-40L, 40L)

        // Each round turns the coin to the front face and then to the back face, until the scope is cancelled.
        while (true) {
            // Activity is checked only at the start of each four-turn round.
            if (!scope.isActive) break

            animateRotation(0f, 90f, duration) { FrontFaceListener(it, coinView, front, 0) }
            // Rotating from -90 back to 0 returns the view from edge-on to flat, so each face gets
            // a half turn over two steps.
            animateRotation(-90f, 0f, duration) { BackFaceListener(it, 1) }

            animateRotation(0f, 90f, duration) { FrontFaceListener(it, coinView, back, 1) }
            animateRotation(-90f, 0f, duration) { BackFaceListener(it, 2) }
        }
    }

    private suspend fun animateRotation(
        from: Float,
        to: Float,
        duration: Long,
        createListener: (CancellableContinuation<Unit>) -> Animator.AnimatorListener
    ) {
        // Suspends until the continuation handed to the listener is resumed; cancelling the
        // coroutine first also cancels the animator.
        suspendCancellableCoroutine<Unit> { continuation ->
            val animator = ObjectAnimator.ofFloat(coinView, View.ROTATION_X, from, to).apply {
                interpolator = LinearInterpolator()
                this.duration = duration
                addListener(createListener(continuation))
                start()
            }
            continuation.invokeOnCancellation { animator.cancel() }
        }
    }
}
