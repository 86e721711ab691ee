/*
 * Sets a SwitchMaterial's checked state to a stored flag after one delay call, as a two-argument
 * suspend block. invoke builds a fresh copy through create and runs invokeSuspend on it.
 * invokeSuspend moves resumeLabel from 0 to 1 around the delay, so resuming skips straight to the
 * view write. Every variant value takes the same else branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.launcher

import dralalio.launcher.weather.location.NoLocationException

import com.google.android.material.switchmaterial.SwitchMaterial
import kotlin.jvm.functions.Function2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted

// One suspend block class shared by several callers; [variant] selects which body runs and
// [resumeLabel] records the suspension point to continue from. Only variant 0 has a live caller
// (AutocorrectToggle); the other bodies stand in StateUpdateContinuationOrphans.
class StateUpdateContinuation : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Value written into the switch; stays false when built through the first constructor.
     */
    var checked: Boolean = false
    val variant: Int
    val target: Any?
    var resumeLabel: Int = 0

    constructor(target: Any?, completion: Continuation<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.target = target
    }

    /**
     * value is ignored; target and checked are copied into a new variant-0 instance, so each
     * invoke runs with its own resumeLabel starting at 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (variant) {
            else -> StateUpdateContinuation(target as SwitchMaterial, checked, completion as Continuation<Any?>, 0)
        }

    /**
     * p2 must be a Continuation or the cast throws; p1 only reaches create, which ignores it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (variant) {
            else -> (create(p1, p2 as Continuation<Any?>) as StateUpdateContinuation).invokeSuspend(Result.success(Unit))
        }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            else -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        // Set before the call so a later resume enters branch 1 instead of
                        // delaying again.
                        resumeLabel = 1
                        if (CoroutineHelpers.delay(800L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // A failure delivered on resume is rethrown here, before the view is touched.
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Throws ClassCastException if target is not a SwitchMaterial.
                val view = target as SwitchMaterial
                view.isChecked = checked
                return Unit
            }
        }
    }

    constructor(target: Any?, checked: Boolean, completion: Continuation<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.target = target
        this.checked = checked
    }

    /**
     * Same fields as the previous constructor, with checked and target taken in swapped order.
     */
    constructor(checked: Boolean, target: Any?, completion: Continuation<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.checked = checked
        this.target = target
    }
}
