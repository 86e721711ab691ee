package app.launcher

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A state flow (kotlinx's [MutableStateFlow], which it hands on to) that its callers also set
 * through the state flow's update step: [updateValue] and [resolveAll] set the new value when the
 * current one is the expected one, or at once when no value is expected.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class PurchaseChannel(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial) {

    fun updateValue(expected: Any?, value: Any?): Boolean {
        if (expected == null) {
            this.value = value
            return true
        }
        return compareAndSet(expected, value)
    }

    fun resolveAll(expected: Any?, value: Any?): Boolean = updateValue(expected, value)
}
