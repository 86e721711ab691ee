/*
 * Routes a holder refresh to one of two suspend callbacks.
 */
package app.launcher

import android.view.View

class ConditionalRefresh(
    private val condition: Boolean,
    private val onFalse: suspend (ItemHolder2, Boolean) -> Unit,
    private val onTrue: (suspend (ItemHolder2) -> Unit)?,
    private val mode: Int
) {
    suspend fun refresh(holder: ItemHolder2, view: View?) {
        when (mode) {
            // Mode 0 calls onFalse(holder, true) when condition is false; other modes call
            // onFalse(holder, false) when it is true.
            0 -> if (!condition) onFalse(holder, true) else onTrue?.invoke(holder)
            else -> if (condition) onFalse(holder, false) else onTrue?.invoke(holder)
        }
    }
}
