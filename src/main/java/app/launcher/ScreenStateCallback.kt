package app.launcher

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * A screen's observer of the shared host's entry (AppCompatHost.stateUpdates): an entry meant for
 * any screen, or for this screen's type, is built in this screen while it is started.
 */
class ScreenStateCallback(@JvmField val host: AppCompatHost, @JvmField val activity: BaseActivity) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val entry = value as? CoroutineImpl ?: return
        val type = entry.type
        if (type != null && type != activity.getActivityType()) return
        activity.lifecycleScope.launch {
            // The host may have moved on while this waited for the main thread.
            if (host.getState() !== entry) return@launch
            // Still open in a screen that lives on behind this one (left, not ended or made again), it stays there alone.
            val shownIn = entry.builder?.takeIf { it.dialog?.isShowing == true }?.activity as? android.app.Activity
            if (shownIn != null && shownIn !== activity && !shownIn.isFinishing && !shownIn.isDestroyed) return@launch
            entry.resolve(activity)
        }
    }
}
