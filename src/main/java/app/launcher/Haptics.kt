package app.launcher

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.HapticFeedbackConstants
import android.view.View
import common.setMessage

/** Plays the launcher's haptic patterns on the device's vibrator. */
interface Haptics {
    /**
     * A pattern whose primitives [build] queues on an [AnimationTarget]. Where the device can't
     * compose primitives (before Android 11, or without a vibrator) the view plays [fallback], a
     * HapticFeedbackConstants id, instead.
     */
    fun pattern(fallback: Int, build: (AnimationTarget) -> Unit): HapticEffect

    /** One light tick, as a clock's second hand. */
    fun tick(view: View?)
}

class HapticsController(private val vibrator: Vibrator) : Haptics {
    constructor(context: Context) : this(checkNotNull(context.getSystemService(Vibrator::class.java)))

    private val composes: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && vibrator.hasVibrator()

    override fun pattern(fallback: Int, build: (AnimationTarget) -> Unit): HapticEffect =
        HapticEffect { view ->
            if (composes) {
                val target = AnimationTarget()
                build(target)
                vibrator.vibrate(target.compose())
            } else {
                view?.performHapticFeedback(fallback)
            }
        }

    override fun tick(view: View?) {
        if (composes) {
            vibrator.vibrate(VibrationEffect.startComposition().addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK).compose())
        } else {
            view?.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
        }
    }

    companion object {
        /** The composition primitives by id, as AnimationTarget numbers them. */
        private val PRIMITIVES = linkedMapOf(
            1 to "Click", 2 to "Thud", 3 to "Spin", 4 to "Quick rise",
            5 to "Slow rise", 6 to "Quick fall", 7 to "Tick", 8 to "Low tick",
        )

        /**
         * Fills the haptics playground sheet: which primitives the vibrator supports, and a button
         * for each supported one that plays it.
         */
        @JvmStatic
        fun describeVibrator(vibrator: Vibrator, builder: DialogBuilder) {
            builder.setTitle("Haptics Playground")
            val supported = PRIMITIVES.filterKeys {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && vibrator.areAllPrimitivesSupported(it)
            }
            builder.setMessage(PRIMITIVES.entries.joinToString("\n") { (id, name) ->
                name + if (id in supported) ": supported" else ": not supported"
            }, 6)
            val controller = HapticsController(vibrator)
            for ((id, name) in supported) {
                builder.addButton(name, false, { _: Any?, view: Any? ->
                    controller.pattern(HapticFeedbackConstants.VIRTUAL_KEY) { it.animate(1.0f, id, 0) }.perform(view as View?)
                    false
                })
            }
        }
    }
}

/**
 * The steps of the intro video's haptic cues, by kind: 25 is the cards appearing (a quick rise
 * then a click), 26 the bump when they land (a thud then a low tick).
 */
class HapticStep(private val kind: Int) : (AnimationTarget) -> Unit {
    override fun invoke(target: AnimationTarget) {
        if (kind == 25) {
            target.animate(0.4f, 4, 0)
            target.animate(0.6f, 1, 40)
        } else {
            target.animate(0.8f, 2, 0)
            target.animate(0.4f, 8, 30)
        }
    }
}
