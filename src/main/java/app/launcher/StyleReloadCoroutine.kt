/*
 * Suspend steps for a StyleController: after ten seconds it dispatches the request and refreshes
 * if the controller is still not ready, it runs style task 2 at once, or after half a second it
 * runs that task and clears the observer.
 */
package app.launcher

import kotlinx.coroutines.delay

suspend fun delayedRefresh(controller: StyleController) {
    delay(10_000L)
    if (!controller.isReady) {
        AppUtils.dispatchWithoutFlag(controller.request, null)
        controller.refresh()
    }
}

suspend fun runStyleTask(controller: StyleController) {
    val task = controller.styles.getTask(2)
    task.execute()
}

suspend fun delayedTaskThenClear(controller: StyleController) {
    delay(500L)
    val task = controller.styles.getTask(2)
    task.execute()
    controller.observer = null
}
