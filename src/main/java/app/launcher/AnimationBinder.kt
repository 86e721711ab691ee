package app.launcher

import android.view.View

import androidx.annotation.RawRes

import dralalio.launcher.R

import com.airbnb.lottie.LottieAnimationView

/**
 * Sets the raw Lottie [asset] on this view's `animation_view` and starts it.
 *
 * When [wait] is true, [isLowEndHardware] is awaited first. When [cancelExisting] is true
 * the animation view is passed to [ObjectUtils.clearAnimation] before anything else is set.
 *
 * @param afterConfigure called with the animation view before the animation source is set.
 */
internal suspend fun View.bindAnimation(
    wait: Boolean,
    isLowEndHardware: IsLowEndHardwareUseCase,
    cancelExisting: Boolean,
    afterConfigure: (LottieAnimationView) -> Unit,
    @RawRes asset: Int,
) {
    // The result is discarded; this call only delays binding until the check finishes.
    if (wait) {
        isLowEndHardware()
    }
    val lottieAnimationView = findViewById<LottieAnimationView>(R.id.animation_view)!!
    if (cancelExisting) {
        // Clearing before setting the new source keeps the previous animation from carrying over.
        ObjectUtils.clearAnimation(lottieAnimationView)
    }
    // Runs before setAnimation so its settings apply to the new source.
    afterConfigure(lottieAnimationView)
    lottieAnimationView.setAnimation(asset)
    lottieAnimationView.playAnimation()
}
