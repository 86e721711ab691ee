/*
 * Runs one of four one-argument suspending tasks, chosen by variant: resolving a color for a
 * Context and an integer, an AsyncLoader load, a RefreshController refresh, or a coarse-location
 * permission request through a PermissionHolder. invoke never runs this instance itself; it builds
 * a fresh one bound to the given completion and starts it by calling invokeSuspend with a
 * successful Unit. Variants 1 to 3 each have a single suspension point. label records whether it
 * has been passed, so a later resume re-enters invokeSuspend and returns the value delivered to
 * it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.launcher

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class WallpaperIdLoader : SuspendLambda, Function1<Any?, Any?> {
    /**
     * Values 0, 1 and 2 pick their own branch; any other value runs the permission request, and
     * invoke rebuilds such instances with variant 3.
     */
    @JvmField
    val variant: Int

    /**
     * Expected type depends on variant: Context for 0, AsyncLoader for 1, RefreshController for 2,
     * PermissionHolder otherwise; a mismatch fails with ClassCastException at the cast.
     */
    @JvmField
    val receiver: Any?

    // For variant 0 this carries the value passed to ColorResolver.
    @JvmField
    var label: Int = 0

    /**
     * Builds the variant 0 task; label starts at value instead of 0, so this variant never uses
     * label as a step counter.
     */
    constructor(value: Int, context: Context, completion: Continuation<Any?>?) : super(1, completion) {
        variant = 0
        receiver = context
        label = value
    }

    /**
     * Used for variants 1 to 3; label keeps its initial 0, so invokeSuspend starts at the first
     * step.
     */
    constructor(receiver: Any?, completion: Continuation<Any?>?, variant: Int) : super(1, completion) {
        this.variant = variant
        this.receiver = receiver
    }

    /**
     * A new instance per call lets the same object be started several times, each run with its own
     * label.
     */
    override fun invoke(p1: Any?): Any? {
        val completion = p1 as Continuation<Any?>?
        when (variant) {
            0 -> {
                val context = receiver as Context
                return WallpaperIdLoader(label, context, completion).invokeSuspend(Result.success(Unit))
            }
            1 -> return WallpaperIdLoader(receiver as AsyncLoader, completion, 1).invokeSuspend(Result.success(Unit))
            2 -> return WallpaperIdLoader(receiver as RefreshController, completion, 2).invokeSuspend(Result.success(Unit))
            else -> return WallpaperIdLoader(receiver as PermissionHolder, completion, 3).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                result.throwOnFailure()
                val context = receiver as Context
                // resolveColor receives no continuation, so this branch completes in one pass with
                // no suspension.
                return ColorResolver.resolveColor(context, label)
            }
            1 -> {
                var outcome = result.value
                // 0 means first entry, 1 means resumed after load suspended; any other value is
                // rejected.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume, outcome is the value delivered by load, and a failure carried in
                    // it is rethrown here.
                    Result<Any?>(outcome).throwOnFailure()
                } else {
                    Result<Any?>(outcome).throwOnFailure()
                    val loader = receiver as AsyncLoader
                    // label must be 1 before load is called, so a resume that arrives later takes
                    // the resumed branch.
                    label = 1
                    outcome = loader.load(this)
                    // Returning the marker tells the caller the result will come later through
                    // completion.
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            2 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // A failed refresh is rethrown here; a successful one still ends with Unit
                    // below.
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val controller = receiver as RefreshController
                    label = 1
                    // The refresh result.value is discarded; this variant always completes with Unit
                    // once the refresh finishes.
                    val outcome = RefreshController.refresh(controller, this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                var outcome = result.value
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Result<Any?>(outcome).throwOnFailure()
                } else {
                    Result<Any?>(outcome).throwOnFailure()
                    // The permissions property is cast to PermissionManager, so any other type
                    // fails here.
                    val permissions = (receiver as PermissionHolder).permissions
                    label = 1
                    outcome = (permissions as PermissionManager)
                        .request("android.permission.ACCESS_COARSE_LOCATION", this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
        }
    }
}
