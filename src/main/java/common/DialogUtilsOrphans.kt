@file:JvmName("DialogUtils")
@file:JvmMultifileClass

// DialogUtils functions that only orphaned callers use (ClickDispatcherOrphans 12).
package common

import app.launcher.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
fun BreakerState.showLearnMore() {
    val state = this as BreakerStateImpl
    (state.scope).launch(block = BreakerStateBlock(state, null, 4) as suspend CoroutineScope.() -> Unit)
}
// insert (from DialogUtilsContainers.kt) has no caller at all.
fun ItemContainer.insert(item: ContainerItem, index: Int) {
    insert(item, index, 0)
}
