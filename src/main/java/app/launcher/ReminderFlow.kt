package app.launcher

import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * A component that shows reminders and prompts at the right moment: the set-as-default flow and
 * its card.
 */
interface ReminderFlow {
    /** The scope the flow's work runs in. */
    val scope: CoroutineScope

    /** Runs the set-as-default flow from [onFlowFailedToStart] (the view it starts from, or none); true when this launcher is the default afterwards. */
    suspend fun launchSetDefaultFlow(onFlowFailedToStart: View?, isSetAsDefaultLauncherTrial: Boolean): Boolean

    /** Starts the set-as-default flow from a click on [view] without waiting for it. */
    fun launchFromView(view: View)

    /** Opens the home settings to switch back to another home app (the keep reminder's "Switch back"), then reads the default status again. */
    fun update()
}
