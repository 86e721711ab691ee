package app.launcher

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * One-off actions the shared host hands to the views of the shown activity (show the keyboard
 * for the search toolbar's text): each action reaches whoever collects [flow] at that moment;
 * none is kept for a later collector.
 */
class ActionChannel<T> {
    private val actions = MutableSharedFlow<T>(extraBufferCapacity = 1)

    val flow: SharedFlow<T> get() = actions

    fun dispatch(action: T) {
        actions.tryEmit(action)
    }
}
