package app.launcher

import dralalio.launcher.categorization.CategorizationTracker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/**
 * Collects the tracker's event flow (kind 1, AppInitializer): while it runs, [tracker] (the
 * CategorizationTracker) follows the category database versions the remote config names.
 */
class CollectSuspendLambda(
    private val tracker: Any,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (tracker as CategorizationTracker).eventFlow.collect()
    }
}
