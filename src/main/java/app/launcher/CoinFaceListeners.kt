package app.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import android.widget.ImageView
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Ends the coin's turn out to its edge: once the view stands edge-on, it swaps the coin's image
 * to [face] and resumes the flip. [faceIndex] tells which face is shown next (0 the first, 1 the
 * second).
 */
class FrontFaceListener(
    private val continuation: CancellableContinuation<Unit>,
    private val coinView: ImageView,
    private val face: Drawable,
    @JvmField val faceIndex: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        animation.removeListener(this)
        // A cancelled flip (the animator is cancelled with it) neither swaps nor resumes.
        if (!continuation.isActive) return
        coinView.setImageDrawable(face)
        continuation.resume(Unit)
    }
}

/**
 * Ends the coin's turn back in from its edge and resumes the flip. [turn] counts the turns in of
 * one round (1 after the first face, 2 after the second).
 */
class BackFaceListener(
    private val continuation: CancellableContinuation<Unit>,
    @JvmField val turn: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        animation.removeListener(this)
        if (continuation.isActive) continuation.resume(Unit)
    }
}
