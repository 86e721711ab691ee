package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/** kotlinx's delay for the hand-written state machines, which resume themselves as [continuation]. */
object Delays {
    /** Waits [millis] ms; returns COROUTINE_SUSPENDED while waiting (continuation resumes after). */
    @JvmStatic
    fun delayMillis(millis: Long, continuation: Continuation<*>): Any? {
        val pause: suspend () -> Unit = { delay(millis) }
        @Suppress("UNCHECKED_CAST")
        return pause.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
