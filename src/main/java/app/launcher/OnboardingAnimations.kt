package app.launcher

import android.os.VibrationEffect
import android.view.HapticFeedbackConstants
import android.view.View

/**
 * The haptics and touch feedback of the onboarding screens: effects composed of vibration
 * primitives and played through the view the user sees, and the press animation of buttons.
 */
class OnboardingAnimations(private val haptics: Haptics) {
    /**
     * An effect of the primitives [block] adds, played in order. Where vibrations can't be
     * composed the view plays the platform's click feedback.
     */
    fun effect(block: AnimationTarget.() -> Unit): HapticEffect =
        haptics.pattern(HapticFeedbackConstants.CONTEXT_CLICK, block)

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
