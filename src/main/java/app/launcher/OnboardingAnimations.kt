package app.launcher

import android.os.VibrationEffect
import android.os.Vibrator
import android.view.HapticFeedbackConstants
import android.view.View

/**
 * The haptics and touch feedback of the onboarding screens: effects composed of vibration
 * primitives and played through the view the user sees, and the press animation of buttons.
 */
class OnboardingAnimations {
    /**
     * An effect of the primitives [block] adds, played in order. Without composed vibrations
     * (before API 30) the effect is the platform's click feedback.
     */
    fun effect(block: AnimationTarget.() -> Unit): HapticEffect {
        if (!FeatureFlags.isAtLeastR) {
            return HapticEffect { view -> view?.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK) }
        }
        val target = AnimationTarget()
        target.block()
        val vibration = target.compose()
        return HapticEffect { view ->
            val vibrator = view?.context?.getSystemService(Vibrator::class.java)
            if (vibrator != null && vibrator.hasVibrator()) {
                vibrator.vibrate(vibration)
            }
        }
    }

    /**
     * Scales [view] down while it is pressed and back when released; a press plays a light tick.
     */
    fun animateClick(view: View, pressed: Boolean) {
        val scale = if (pressed) PRESSED_SCALE else 1f
        view.animate()
            .scaleX(scale)
            .scaleY(scale)
            .setInterpolator(AnimationInterpolators.standard)
            .setDuration(if (pressed) 100L else 200L)
        if (pressed) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
    }

    companion object {
        const val PRESSED_SCALE = 0.95f
    }
}

/** A light tick. */
fun AnimationTarget.light() = animate(0.5f, VibrationEffect.Composition.PRIMITIVE_TICK, 0)

/** A firm click. */
fun AnimationTarget.heavy() = animate(1f, VibrationEffect.Composition.PRIMITIVE_CLICK, 0)
