/*
 * Shows an optional confetti overlay around the registration of a ConfettiBlock. When enabled, it
 * builds a Lottie view tinted with four colors, adds it over the activity's root layout, and
 * suspends until a two-second fade-in ends, keeping the view as state. The block is then
 * registered with the host's dep, and a non-null state is faded out over two seconds and removed.
 */
package app.launcher

import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.ImageView

import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity

import com.airbnb.lottie.LottieAnimationView

internal suspend fun confettiCoroutine(isEnabled: Boolean, host: HomeButtonBarHost, index: Int, cache: String) {
    // While the block runs, a looping confetti animation covers the root layout and fades in and out around it.
    val state: View? = if (isEnabled) {
        val activity: HomeActivity = host.activity
        val colors = ConfettiColors(4)
        val confetti = LottieAnimationView(activity)
        AnimationTint.apply(confetti, colors.get(activity, 0).color, "SmallConfetti", "BlueConfetti", "**")
        AnimationTint.apply(confetti, colors.get(activity, 1).color, "SmallConfetti", "RedConfetti", "**")
        AnimationTint.apply(confetti, colors.get(activity, 2).color, "SmallConfetti", "GreenConfetti", "**")
        AnimationTint.apply(confetti, colors.get(activity, 3).color, "SmallConfetti", "YellowConfetti", "**")
        confetti.setAnimation(R.raw.animation_confetti)
        // -1 makes Lottie repeat forever, so the confetti loops until the view is removed.
        confetti.repeatCount = -1
        confetti.scaleType = ImageView.ScaleType.CENTER_CROP
        confetti.playAnimation()
        val params = ConstrainedLayoutParams(0, 0)
        params.topToTop = 0
        params.bottomToBottom = 0
        params.startToStart = 0
        params.endToEnd = 0
        // Starts fully transparent so the fade-in raises alpha from 0 to 1.
        confetti.alpha = 0.0f
        val rootLayout: ViewGroup = activity.rootLayout
        rootLayout.addView(confetti, params)
        val animator: ViewPropertyAnimator = confetti.animate().alpha(1.0f)
            .setInterpolator(Easing.enter)
            .setDuration(2000L)
        ViewAnimations.awaitEnd(animator)
        confetti
    } else null

    OperatorFactory.register(host.dep, ConfettiBlock(isEnabled, host, index, cache))

    if (state != null) {
        val animator: ViewPropertyAnimator = state.animate().alpha(0.0f)
            .setInterpolator(Easing.exit)
            .setDuration(2000L)
        ViewAnimations.awaitEnd(animator)
        // Removal waits for the fade-out to finish, so the view stays attached while it animates.
        host.activity.rootLayout.removeView(state)
    }
}
