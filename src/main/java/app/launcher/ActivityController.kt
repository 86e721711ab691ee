package app.launcher

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A controller whose work needs its activity: CallbackDispatcher(controller) hands it the activity
 * (held weakly) and runs [runIn] in that activity's lifecycle scope.
 */
abstract class ActivityController : BaseController() {
    abstract suspend fun runIn(activity: BaseActivity)
}

/**
 * The coroutine CallbackDispatcher's kind 1 launches: the controller's work in the activity.
 * completion is the continuation slot of the lambda it stands for; a task starts without one.
 */
class ActivityTask(
    private val controller: ActivityController,
    private val activity: BaseActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.runIn(activity)
    }
}
