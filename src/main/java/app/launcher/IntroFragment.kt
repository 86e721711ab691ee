package app.launcher

import android.view.View
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The first start's introduction screen as its video's cues drive it (CallbackDispatcher kind 24):
 * the caption under the video, the view the video plays in, its haptics and the terms.
 */
interface IntroFragment : LifecycleOwner {
    val caption: TextView?
    val videoView: View?

    /** The spinning cards' haptic pattern, made once. */
    val spinEffect: kotlin.Lazy<HapticEffect>

    fun haptics(): Haptics

    suspend fun showTerms()
}

/**
 * A step of the introduction, picked by kind: 1 shows the terms when the video reaches them.
 * completion is the continuation slot of the lambda it stands for; a step starts without one.
 */
class IntroTask(
    private val kind: Int,
    completion: Continuation<*>?,
    private val intro: IntroFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) {
            intro.showTerms()
        }
    }
}

/** Interpolators for views fading in. */
object FadeCurves {
    /** Starts at full speed and slows into place (Material's linear-out-slow-in). */
    @JvmField
    val IN: Interpolator = PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f)
}
