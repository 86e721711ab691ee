package app.launcher

import kotlin.coroutines.Continuation

/**
 * A button of a Pro feature's dialog (DialogUtils.updateState) without Pro. Kind 2, "Disable" or
 * "Keep disabled": a feature that was on ([isEnabled]) is switched off through the feature's own
 * switch [listener], which gets [anchor] and false; one already off is left alone.
 */
class ToggleAction(
    private val isEnabled: Boolean,
    private val listener: Any?,
    private val anchor: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Kind 2 for a checkbox of a multi-select list (the wellbeing survey's apps, [item]): the
     * sheet checks and unchecks the item itself and answers with the checked ones, so there is no
     * feature switch to turn off.
     */
    constructor(item: Any?, completion: Continuation<*>?, kind: Int) : this(false, null, item, completion, kind)


    override fun invoke(builder: Any?, view: Any?, unused: Any?): Any? {
        when (kind) {
            2 -> if (isEnabled) {
                (builder as DialogBuilder).invoke(listener, anchor, false, null)
            }
            else -> throw IllegalArgumentException("No kind $kind")
        }
        return Unit
    }
}
