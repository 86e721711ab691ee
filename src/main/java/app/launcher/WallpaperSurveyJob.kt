/*
 * Backs three two-argument coroutine bodies that share fields and are distinguished by variant.
 * invoke goes through create, which copies the captured manager or Deferred, timeoutMillis and
 * state into a new instance bound to the given completion, then starts it with a successful Unit.
 * Variants 0 and 1 pass the current wall-clock time, timeoutMillis and the state's start uptime to
 * SurveyManager.requestSurvey, then write a new state back to the manager. Variant 2 passes a
 * SharedLambda built from the Deferred to CoroutineHelpers.withTimeoutOrNull and returns the Int
 * it yields, or -1 after logging an error. Each body has one suspension point, tracked by label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.launcher

import dralalio.launcher.usage.survey.SurveyManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

// Variants 0 and 1 request a survey response; variant 2 reads the wallpaper ID within a time limit.
class WallpaperSurveyJob : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * 0 before the suspending call, 1 after it; any other value makes invokeSuspend throw.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    val variant: Int

    /**
     * Used as the requestSurvey argument in variants 0 and 1, and as the time limit in variant 2.
     */
    @JvmField
    val timeoutMillis: Long

    /**
     * Holds a SurveyState for variants 0 and 1, cast to SurveyScheduled in 0 and SurveyResult in
     * 1, or a Deferred for variant 2.
     */
    @JvmField
    val argument: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Variant 2 constructor; receiver stays null until create stores the scope in it.
     */
    constructor(timeoutMillis: Long, wallpaperHelper: Deferred<*>, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 2
        this.timeoutMillis = timeoutMillis
        argument = wallpaperHelper
    }

    /**
     * Variants 0 and 1 share this constructor, so the variant is passed in explicitly and the
     * manager goes into receiver.
     */
    constructor(
        manager: SurveyManager,
        timeoutMillis: Long,
        state: SurveyState,
        completion: Continuation<Any?>?,
        variant: Int
    ) : super(2, completion) {
        this.variant = variant
        receiver = manager
        this.timeoutMillis = timeoutMillis
        argument = state
    }

    /**
     * p1 is cast to a nullable CoroutineScope, so null is accepted.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope?, p2 as Continuation<Any?>) as WallpaperSurveyJob).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (variant) {
            0 -> {
                val manager = receiver as SurveyManager
                val state = argument as SurveyState
                return WallpaperSurveyJob(manager, timeoutMillis, state, completion as Continuation<Any?>, 0)
            }
            1 -> {
                val manager = receiver as SurveyManager
                val state = argument as SurveyState
                return WallpaperSurveyJob(manager, timeoutMillis, state, completion as Continuation<Any?>, 1)
            }
            else -> {
                val wallpaperHelper = argument as Deferred<*>
                val job = WallpaperSurveyJob(timeoutMillis, wallpaperHelper, completion as Continuation<Any?>)
                // Only variant 2 keeps the value passed to create; variants 0 and 1 ignore it and
                // keep the manager in receiver.
                job.receiver = value
                return job
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                val manager = receiver as SurveyManager
                val state = argument as SurveyState
                var outcome = result.value
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Result<Any?>(outcome).throwOnFailure()
                } else {
                    Result<Any?>(outcome).throwOnFailure()
                    val nowMillis = System.currentTimeMillis()
                    // The state must be SurveyScheduled here, or the cast throws
                    // ClassCastException.
                    val startUptimeMillis = (state as SurveyScheduled).startUptimeMillis
                    label = 1
                    // If this suspends, the resume re-enters with label 1 and outcome holds the
                    // delivered response.
                    outcome = SurveyManager.requestSurvey(manager, nowMillis, timeoutMillis, startUptimeMillis, this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // A null response leaves the manager's state untouched; a non-null one is stored
                // under the same start uptime.
                val response = outcome as SurveyResponse?
                if (response != null) {
                    manager.setState(
                        SurveyResult(
                            (state as SurveyScheduled).startUptimeMillis,
                            response,
                        ),
                    )
                }
                return Unit
            }
            1 -> {
                val manager = receiver as SurveyManager
                val state = argument as SurveyState
                var outcome = result.value
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Result<Any?>(outcome).throwOnFailure()
                } else {
                    Result<Any?>(outcome).throwOnFailure()
                    val nowMillis = System.currentTimeMillis()
                    // The start time is carried over from the previous result.value, so repeated
                    // requests stay anchored to the first scheduled start.
                    val startUptimeMillis = (state as SurveyResult).startUptimeMillis
                    label = 1
                    outcome = SurveyManager.requestSurvey(manager, nowMillis, timeoutMillis, startUptimeMillis, this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val response = outcome as SurveyResponse?
                manager.setState(
                    if (response != null) {
                        // The state must be SurveyResult here; its start uptime is reused for the
                        // new result.
                        SurveyResult((state as SurveyResult).startUptimeMillis, response)
                    } else {
                        // Unlike variant 0, a missing response here clears the survey, replacing
                        // the result.value with a state built from the manager's stored data.
                        NoSurveyState(manager.stateData())
                    },
                )
                return Unit
            }
            else -> {
                val scope = receiver as CoroutineScope?
                var outcome = result.value
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Result<Any?>(outcome).throwOnFailure()
                } else {
                    Result<Any?>(outcome).throwOnFailure()
                    val query = SharedLambda(argument as Deferred<*>, null, 22)
                    receiver = scope
                    label = 1
                    // label is set to 1 first, so a resume after suspension skips straight to
                    // reading the delivered value.
                    outcome = CoroutineHelpers.withTimeoutOrNull(timeoutMillis, query, this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // A null result.value means the query did not finish within timeoutMillis.
                val wallpaperId = outcome as Int?
                val id: Int
                // For example, a query that finishes with 7 returns 7, while a timeout yields null
                // and returns -1.
                if (wallpaperId != null) {
                    id = wallpaperId
                } else {
                    // The exception is only passed to the logger and never thrown, so the
                    // coroutine still completes normally.
                    ErrorLogger.log(IllegalStateException("Querying the wallpaper ID took too long to complete"))
                    id = -1
                }
                return id
            }
        }
    }
}
