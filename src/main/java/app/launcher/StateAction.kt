package app.launcher

import android.widget.CompoundButton
import kotlin.coroutines.Continuation

/**
 * The usage breaker sheet's switch (ActionDispatcher7 7, DialogUtils.updateState's listener):
 * given the sheet's anchor (the switch) and the new state, it switches the breaker on or off through
 * [UsageBreakerController.applyUsagePrompt]. The continuation and kind of the call's shape are
 * kept as given; nothing reads them.
 */
class StateAction(
    val controller: UsageBreakerController,
    val continuation: Continuation<*>?,
    val kind: Int
) : suspend (Any?, Any?) -> Unit {

    override suspend fun invoke(anchor: Any?, checked: Any?) {
        controller.applyUsagePrompt(anchor as? ItemHolder2, checked as Boolean)
        // Switched on but refused (notifications, usage access not given), the breaker stays off: so does the switch.
        (anchor as? CompoundButton)?.isChecked = controller.permissionGate.isMetered
    }
}
