package app.launcher

import android.content.Context
import kotlin.coroutines.Continuation
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope

/** The scope a suspend block runs in, as its receiver. */
typealias IconActionScope = CoroutineScope

/**
 * Suspend action that resolves one of three action icons, selected by [index].
 */
class IconActionCoroutine(
    private val controller: ActionHelper,
    private val actionHandler: ShortcutIconResolver,
    private val index: Int
) {
    /** As Java builds it, the way it builds a suspend lambda: the completion is unused. */
    constructor(controller: ActionHelper, actionHandler: ShortcutIconResolver, completion: Continuation<*>?, index: Int) : this(controller, actionHandler, index)

    /**
     * Passes the drawable chosen by [index] to [controller] together with [context].
     */
    suspend fun invoke(scope: IconActionScope, context: Context): Any? {
        // Only 0 and 1 are matched, so any other index, including negative or out-of-range values,
        // falls through to the plus-circle icon.
        return when (index) {
            0 -> controller.createShortcut(context, actionHandler, R.drawable.ic_ip_act_vote)
            1 -> controller.createShortcut(context, actionHandler, R.drawable.ic_ip_cat_contacts)
            else -> controller.createShortcut(context, actionHandler, R.drawable.ic_ip_act_plus_circle)
        }
    }
}
