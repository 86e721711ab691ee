package app.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * The opening reveal of an app popup (kind 0): the popup shows as the reveal starts, and once it
 * ended later moves beside the anchor are animated.
 */
class AnimatorAdapter(@JvmField val kind: Int, @JvmField val holder: AdapterHolder) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        holder.rootView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        holder.animateMovement = true
    }
}
