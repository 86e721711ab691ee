@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.launcher

import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Two coroutine helpers a shrinker merged under one name: the result a coroutine resumed with,
 * rethrowing its failure, and a block run under a time limit (null once the time is up).
 */
object lfyfRO5zxuvgFX {
    @JvmStatic
    fun qkgqicFAmegTL0(result: Any?) = Result<Any?>(result).throwOnFailure()

    suspend fun <T> BmRqBsvlXz(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? =
        withTimeoutOrNull(timeMillis, block)
}
