/*
 * Runs six small suspendable actions for the home activity in one class. caseIndex picks the
 * action, and label records how far it got, so invokeSuspend is entered again with label 1 when a
 * suspended call resumes it. create makes a copy with a new completion, and invoke creates one and
 * starts it with Unit. Cases 2 and 5 run a fresh instance of case 1 or case 4 through
 * foregroundState with the activity's launchTarget(). Cases 1, 3 and 4 each send a HomeThemeTask
 * to one of the RateActivityHost channels, and case 0 asks the default home prompt to check.
 */
package app.launcher

import dralalio.launcher.ui.HomeActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ActivityActionCoroutine(val activity: HomeActivity, completion: Continuation<Any?>?, val caseIndex: Int): ActionContext(2, completion), CoroutineBlock {

    /**
     * Resume point: 0 before the first run and 1 after the one suspending call. Any other value
     * makes invokeSuspend throw IllegalStateException.
     */
    var label = 0

    /**
     * Each case makes its one call at label 0 and finishes at label 1 with the value o it was
     * resumed with. A call that returns without suspending falls straight through to return Unit,
     * so label 1 then never runs.
     */
    override fun invokeSuspend(o: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                when (this.label) {
                    0 -> {
                        resultState(o)

                        var activity = activity
                        var prompt = activity.defaultHomePrompt
                        var completion = this
                        // Set before the call because checkDefaultHome may resume this
                        // continuation, and that next invokeSuspend must enter the label 1 branch.
                        this.label = 1
                        val checkResult = prompt.checkDefaultHome(completion)
                        if (checkResult === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        resultState(o)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            1 -> {
                when (this.label) {
                    0 -> {
                        resultState(o)
                        val host = activity.host

                        this.label = 1
                        // The cast throws ClassCastException if activity.host is not a
                        // RateActivityHost. The task carries 0 here, 1 on toggleChannel and 2 on
                        // navChannel.
                        val themeChannel = (host as RateActivityHost).purchaseChannel
                        themeChannel.send(
                            HomeThemeTask(this.activity, 0),
                            this
                        )
                        // COROUTINE_SUSPENDED is returned whatever send returned, so the caller
                        // learns of completion only through resumption.
                        return COROUTINE_SUSPENDED

                    }

                    1 -> {
                        resultState(o)
                        // Reaching label 1 ends in KotlinNothingValueException, so this action
                        // never completes with a value.
                        throw KotlinNothingValueException()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            2 -> {
                when (this.label) {
                    0 -> {
                        resultState(o)

                        val activity = activity
                        this.label = 1
                        // Runs a new case 1 instance, with no completion of its own, under
                        // launchTarget(). This instance goes on at label 1 when foregroundState
                        // resumes it.
                        val backgroundResult = foregroundState(
                            activity.launchTarget(),
                            ActivityActionCoroutine(activity, null, 1),
                            this
                        )
                        if (backgroundResult === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        resultState(o)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            3 -> {
                when (this.label) {
                    0 -> {
                        resultState(o)
                        val host = activity.host

                        this.label = 1
                        val themeChannel = (host as RateActivityHost).toggleChannel
                        themeChannel.send(
                            HomeThemeTask(this.activity, 1),
                            this
                        )
                        return COROUTINE_SUSPENDED

                    }

                    1 -> {
                        resultState(o)
                        throw KotlinNothingValueException()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            4 -> {
                when (this.label) {
                    0 -> {
                        resultState(o)
                        val host = activity.host

                        this.label = 1
                        val themeChannel = (host as RateActivityHost).navChannel
                        themeChannel.send(
                            HomeThemeTask(this.activity, 2),
                            this
                        )
                        return COROUTINE_SUSPENDED

                    }

                    1 -> {
                        resultState(o)
                        throw KotlinNothingValueException()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            else -> {
                when (this.label) {
                    0 -> {
                        resultState(o)

                        val activity = activity
                        this.label = 1
                        // Same as case 2, but the inner action is case 4, which sends its task to
                        // navChannel.
                        val backgroundResult = foregroundState(
                            activity.launchTarget(),
                            ActivityActionCoroutine(activity, null, 4),
                            this
                        )
                        if (backgroundResult === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        resultState(o)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }

    }

    /**
     * p1 must be the scope and p2 the completion, or the casts fail. A fresh instance is started,
     * so this object's own label is never advanced.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {

        return when (this.caseIndex) {
            0 -> (create(p2 as Continuation<Any?>, p1 as CoroutineScope) as ActivityActionCoroutine).invokeSuspend(
                Unit
            )

            // For the channel-sending cases the start's result is dropped and COROUTINE_SUSPENDED
            // is returned. Cases 0, 2 and 5 pass on invokeSuspend's Unit or COROUTINE_SUSPENDED.
            1 -> {
                (create(p2 as Continuation<Any?>, p1 as CoroutineScope) as ActivityActionCoroutine).invokeSuspend(
                    Unit
                ); COROUTINE_SUSPENDED
            }

            2 -> (create(p2 as Continuation<Any?>, p1 as CoroutineScope) as ActivityActionCoroutine).invokeSuspend(
                Unit
            )

            3 -> {
                (create(p2 as Continuation<Any?>, p1 as CoroutineScope) as ActivityActionCoroutine).invokeSuspend(
                    Unit
                ); COROUTINE_SUSPENDED
            }

            4 -> {
                (create(p2 as Continuation<Any?>, p1 as CoroutineScope) as ActivityActionCoroutine).invokeSuspend(
                    Unit
                ); COROUTINE_SUSPENDED
            }

            else -> (create(p2 as Continuation<Any?>, p1 as CoroutineScope) as ActivityActionCoroutine).invokeSuspend(
                Unit
            )
        }
    }

    /**
     * p2 is ignored. Any caseIndex outside 0 to 4 gives a copy with caseIndex 5, which
     * invokeSuspend and invoke handle in their else branches, so an index of 7 behaves exactly
     * like 5.
     */
    override fun create(p1: Continuation<Any?>, p2: Any?): Continuation<Any?> {
        return when (this.caseIndex) {
            0 -> ActivityActionCoroutine(activity, p1, 0)
            1 -> ActivityActionCoroutine(activity, p1, 1)
            2 -> ActivityActionCoroutine(activity, p1, 2)
            3 -> ActivityActionCoroutine(activity, p1, 3)
            4 -> ActivityActionCoroutine(activity, p1, 4)
            else -> ActivityActionCoroutine(activity, p1, 5)
        }
    }
}
