/*
 * Runs one of two coroutine bodies held in a single suspend-lambda class, chosen by lambdaId. Id 0
 * waits 500 ms and then resumes a SearchToolbarController, and every other id reads UserSettings
 * from a SettingsActivity's lazy and awaits AppUtils.getRoleState. invoke builds a fresh copy
 * through create and starts it with a Unit result. label records whether the body has already
 * passed its one suspension point, so a later resume skips straight to the finish.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.launcher
import dralalio.launcher.settings.SettingsActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.Lazy
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Several suspend lambdas merged into one class; lambdaId selects the body that runs.
class ResumableLambda(val captured: Any?, completion: Continuation<Any?>?, val lambdaId: Int) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Starts at 0 and becomes 1 once the body has issued its suspending call; a resume with any
     * other value throws.
     */
    var label = 0



    override fun invokeSuspend(receiver: Result<Any?>): Any? {
        when (lambdaId) {
            0 -> {
                val obtainSafely = COROUTINE_SUSPENDED
                if (label == 0) {
                    receiver.throwOnFailure()
                    label = 1
                    // If delay suspends, this same object is resumed later with label 1 and falls
                    // through to onResume.
                    if (CoroutineHelpers.delay(500L, this) === obtainSafely) {
                        return obtainSafely
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    receiver.throwOnFailure()
                }
                (this.captured as SearchToolbarController).onResume()
                return Unit
            }
            else -> {

                val captured = this.captured as SettingsActivity
                val obtainSafely = COROUTINE_SUSPENDED
                if (label == 0) {
                    receiver.throwOnFailure()
                    // The lazy is forced only on the first run; the resumed path never reads it.
                    val instance = (captured.middleLazy as Lazy<*>).value as UserSettings
                    label = 1
                    if (AppUtils.getRoleState(instance, this) === obtainSafely) {
                        return obtainSafely
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    receiver.throwOnFailure()
                }
                // Whatever getRoleState produced is discarded, and the body completes with Unit.
                return Unit
            }
        }
    }



    override fun invoke(p1: Any?, p2: Any?): Any? {
        val knows = (p1 as CoroutineScope)
        val sink = (p2 as Continuation<Any?>)
        // Runs a new instance rather than this one, so this object's label stays 0 and it can be
        // invoked again.
        val result = (create(knows, sink!!) as ResumableLambda).invokeSuspend(Result.success(Unit))
        if (lambdaId == 21) {
            return COROUTINE_SUSPENDED
        }
        return result
    }

    /**
     * The cast checks that captured matches the type the chosen body expects, so a mismatch fails
     * here rather than midway through a body. Ids other than 0 map to 8.
     */
    override fun create(receiver: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (lambdaId) {
            0 -> ResumableLambda(captured as SearchToolbarController, completion as Continuation<Any?>, 0)
            else -> ResumableLambda(captured as SettingsActivity, completion as Continuation<Any?>, 8)
        }
    }
}
