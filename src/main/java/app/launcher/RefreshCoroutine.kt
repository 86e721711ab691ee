package app.launcher

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads an app popup's notification entries into its list: mode 0 when the popup opened (its
 * notifications are then marked seen), mode 1 when the app's notifications changed.
 */
class RefreshCoroutine(
    @JvmField val holder: AdapterHolder,
    completion: Continuation<*>?,
    @JvmField val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val manager = holder.refresher as PopupManager
        if (mode == 0) {
            manager.showPopups(holder.recyclerView)
        } else {
            manager.loadAndApply(holder.recyclerView, false)
        }
    }
}
