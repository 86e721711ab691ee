package app.launcher

import dralalio.launcher.usage.survey.SurveyManager
import kotlin.coroutines.Continuation

// Variants 0 and 1 request a survey response; variant 2 reads the wallpaper ID within a time limit.
class WallpaperSurveyJob : CoroutineLambda, Action2 {
    @JvmField
    var label: Int = 0

    @JvmField
    val variant: Int

    @JvmField
    val timeoutMillis: Long

    @JvmField
    val argument: Any?

    @JvmField
    var receiver: Any? = null

    constructor(timeoutMillis: Long, wallpaperHelper: WallpaperHelper, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 2
        this.timeoutMillis = timeoutMillis
        argument = wallpaperHelper
    }

    constructor(
        manager: SurveyManager,
        timeoutMillis: Long,
        state: SurveyState,
        completion: Continuation<Any?>?,
        variant: Int
    ) : super(2, completion) {
        // Variant 0 expects a SurveyScheduled state and variant 1 a SurveyResult state;
        // invokeSuspend casts argument to that type.
        this.variant = variant
        receiver = manager
        this.timeoutMillis = timeoutMillis
        argument = state
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 is the continuation and p1 the scope; a fresh job is built per call so label starts
        // at 0 and the state machine runs from its first step.
        return (create(p2 as Continuation<Any?>?, p1 as JobScope?) as WallpaperSurveyJob).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (variant) {
            0 -> {
                val manager = receiver as SurveyManager
                val state = argument as SurveyState
                return WallpaperSurveyJob(manager, timeoutMillis, state, completion, 0)
            }
            1 -> {
                val manager = receiver as SurveyManager
                val state = argument as SurveyState
                return WallpaperSurveyJob(manager, timeoutMillis, state, completion, 1)
            }
            else -> {
                val wallpaperHelper = argument as WallpaperHelper
                val job = WallpaperSurveyJob(timeoutMillis, wallpaperHelper, completion)
                // Only variant 2 keeps the scope passed to create; variants 0 and 1 leave receiver
                // holding the manager.
                job.receiver = value
                return job
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                val manager = receiver as SurveyManager
                val state = argument as SurveyState
                var outcome = result
                if (label != 0) {
                    if (label != 1) {
                        // Label 1 is the only resume point; any other value means this job was
                        // resumed without being started through invoke.
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineUtils.throwOnFailure(outcome)
                } else {
                    CoroutineUtils.throwOnFailure(outcome)
                    val nowMillis = System.currentTimeMillis()
                    val startUptimeMillis = (state as SurveyScheduled).startUptimeMillis
                    // Label is set before the suspending call so that a later resume skips the
                    // request and goes straight to reading the response.
                    label = 1
                    outcome = SurveyManager.requestSurvey(manager, nowMillis, timeoutMillis, startUptimeMillis, this)
                    if (outcome === SuspendMarker.COROUTINE_SUSPENDED) {
                        return SuspendMarker.COROUTINE_SUSPENDED
                    }
                }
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
                var outcome = result
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineUtils.throwOnFailure(outcome)
                } else {
                    CoroutineUtils.throwOnFailure(outcome)
                    val nowMillis = System.currentTimeMillis()
                    // The start time is carried over from the previous result, so repeated
                    // requests stay anchored to the first scheduled start.
                    val startUptimeMillis = (state as SurveyResult).startUptimeMillis
                    label = 1
                    outcome = SurveyManager.requestSurvey(manager, nowMillis, timeoutMillis, startUptimeMillis, this)
                    if (outcome === SuspendMarker.COROUTINE_SUSPENDED) {
                        return SuspendMarker.COROUTINE_SUSPENDED
                    }
                }
                val response = outcome as SurveyResponse?
                manager.setState(
                    if (response != null) {
                        SurveyResult((state as SurveyResult).startUptimeMillis, response)
                    } else {
                        // Unlike variant 0, a missing response here clears the survey, replacing
                        // the result with a state built from the manager's stored data.
                        NoSurveyState(manager.stateData())
                    },
                )
                return Unit
            }
            else -> {
                val scope = receiver as JobScope?
                var outcome = result
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineUtils.throwOnFailure(outcome)
                } else {
                    CoroutineUtils.throwOnFailure(outcome)
                    val query = SharedLambda(argument as WallpaperHelper, null, 22)
                    // The scope is stored again before suspending because receiver is the only
                    // field kept across the resume.
                    receiver = scope
                    label = 1
                    outcome = CoroutineUtils.runWithTimeout(timeoutMillis, query, this)
                    if (outcome === SuspendMarker.COROUTINE_SUSPENDED) {
                        return SuspendMarker.COROUTINE_SUSPENDED
                    }
                }
                // A null result means the query did not finish within timeoutMillis.
                val wallpaperId = outcome as Int?
                val id: Int
                if (wallpaperId != null) {
                    id = wallpaperId
                } else {
                    ErrorLogger.log(IllegalStateException("Querying the wallpaper ID took too long to complete"))
                    // On timeout the failure is reported but not thrown, and -1 is returned in
                    // place of an ID.
                    id = -1
                }
                return id
            }
        }
    }
}
