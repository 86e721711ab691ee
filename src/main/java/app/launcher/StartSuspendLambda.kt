package app.launcher

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The start's first step, which AppInitializer runs blocking (kind 13): it yields the
 * StartupResult for [context].
 */
class StartSuspendLambda(
    private val initializer: Any,
    private val context: Any,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any {

    override suspend fun invoke(scope: CoroutineScope): Any = when (kind) {
        13 -> StartupResult(context as Context)
        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
}
