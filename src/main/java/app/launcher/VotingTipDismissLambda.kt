/*
 * Runs, as a hand-built suspending lambda of two arguments, one of two MissingIconsState tasks
 * chosen by [kind], with [label] recording where to continue. invoke makes a fresh copy through
 * create and starts invokeSuspend with a success result. A later resume comes back into
 * invokeSuspend with label 1, which rethrows any failure and then carries on past the suspended
 * call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * Coroutine body shared by two [MissingIconsState] tasks, selected by [kind]:
 * kind 0 submits the current selection and marks the voting results tip as dismissed,
 * any other kind collects [MissingIconsState.updates].
 */
class VotingTipDismissLambda(
    val scope: MissingIconsState,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * 0 before the first run and 1 once the suspending call has started; any other value means
     * resume came before invoke.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val votingRepository = scope.votingRepository
                        val list = (scope.selection as IconSelectionState).selectedItems()
                        label = 1
                        // label is set to 1 before the call so that, if submitVotes suspends, the
                        // resumed run goes straight on to the preference write.
                        if ((votingRepository as DefaultVotingRepository).submitVotes(list, this) ===
                            COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                // Reached only once submitVotes has finished without throwing, so a failed
                // submission leaves the tip not dismissed.
                PreferenceUtils.putBoolean(
                    scope.store, "dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_DISMISSED", true
                )
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        val updates = scope.updates
                        val callback = SharedCallback(29, scope)
                        if ((updates as IconUpdates).collect(callback, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }

    /**
     * Any kind other than 0 becomes 1, so the copy runs the collecting branch; value is not used.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> VotingTipDismissLambda(scope, completion as Continuation<Any?>, 0)
            else -> VotingTipDismissLambda(scope, completion as Continuation<Any?>, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 is the caller's continuation; p1 goes to create, which ignores it.
        return (create(p1, p2 as Continuation<*>) as VotingTipDismissLambda).invokeSuspend(Result.success(Unit))
    }
}
