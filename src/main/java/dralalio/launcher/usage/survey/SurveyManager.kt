package dralalio.launcher.usage.survey

import app.launcher.NoSurveyState
import app.launcher.SurveyResponse
import app.launcher.SurveyResult
import app.launcher.SurveyState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Holds the usage survey's state and the answers given so far. A survey request is published in
 * [pendingRequest] for the screen that asks the questions; it waits for [answer] up to a time
 * limit.
 */
class SurveyManager {
    val state = MutableStateFlow<SurveyState>(NoSurveyState(emptyList()))

    /** The request waiting for the user's answer; null while none is open. */
    val pendingRequest = MutableStateFlow<Request?>(null)

    private val responses = ArrayList<SurveyResponse>()

    /** One open survey request: made at [nowMillis] for the survey that started at [startUptimeMillis]. */
    class Request(val nowMillis: Long, val startUptimeMillis: Long) {
        val answer = CompletableDeferred<SurveyResponse>()
    }

    /** A result's response is kept, so it is part of [stateData] once the survey ends. */
    fun setState(state: SurveyState) {
        if (state is SurveyResult) {
            synchronized(responses) { responses.add(state.response) }
        }
        this.state.value = state
    }

    /** The answers collected so far, oldest first. */
    fun stateData(): List<SurveyResponse> = synchronized(responses) { responses.toList() }

    /** Hands the user's answer to the open request; without one it is dropped. */
    fun answer(response: SurveyResponse) {
        pendingRequest.value?.answer?.complete(response)
    }

    /** Publishes a request and waits for its answer; null when none came within [timeoutMillis]. */
    suspend fun request(nowMillis: Long, timeoutMillis: Long, startUptimeMillis: Long): SurveyResponse? {
        val request = Request(nowMillis, startUptimeMillis)
        pendingRequest.value = request
        try {
            return withTimeoutOrNull(timeoutMillis) { request.answer.await() }
        } finally {
            pendingRequest.compareAndSet(request, null)
        }
    }

    companion object {
        /**
         * [request] for a hand-written state machine: returns the response, or COROUTINE_SUSPENDED
         * and later resumes [continuation] with it.
         */
        @JvmStatic
        fun requestSurvey(
            manager: SurveyManager,
            nowMillis: Long,
            timeoutMillis: Long,
            startUptimeMillis: Long,
            continuation: Continuation<Any?>,
        ): Any? {
            val block: suspend () -> SurveyResponse? = { manager.request(nowMillis, timeoutMillis, startUptimeMillis) }
            return block.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
