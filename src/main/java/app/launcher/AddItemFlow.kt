/*
 * Shows the add-item confirmation dialog, on POSITIVE dispatches ActionTask(2) and processes the
 * pin request, then finishes the activity; two helpers wait a given time, then cancel a scope or
 * request a review.
 */
package app.launcher

import dralalio.launcher.shortcut.AddItemActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

internal suspend fun runAddItemFlow(activity: AddItemActivity) {
    val host = activity.viewModel as AppCompatHost
    val type = ActivityType.ADD_ITEM
    val start = System.currentTimeMillis()

    var confirm = host.showConfirm(type, CallbackDispatcher(2, activity))
    // A NEUTRAL result shows the dialog once more, only if ErrorLogger.isRecent passes for the
    // start time with 1000 ms, and a second NEUTRAL is not retried.
    if (confirm == ConfirmResult.NEUTRAL && ErrorLogger.isRecent(start, 1000L)) {
        confirm = host.showConfirm(type, CallbackDispatcher(2, activity))
    }

    if (confirm == ConfirmResult.POSITIVE) {
        CoreUtils.dispatch(activity.viewModel, ActionTask(2))
        AddItemActivity.processPinRequest(activity)
    }

    activity.finish()
}

internal suspend fun delayThenLaunch(scope: CoroutineScope, savedTime: Long) {
    delay(savedTime)
    scope.cancel(null)
}

internal suspend fun delayThenRequestReview(
    prompt: InAppReviewPrompt,
    savedTime: Long,
) {
    delay(savedTime)
    prompt.requestReview()
}
