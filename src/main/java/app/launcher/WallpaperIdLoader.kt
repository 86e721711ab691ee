package app.launcher

import android.content.Context
import kotlin.coroutines.Continuation

class WallpaperIdLoader : CoroutineLambda, Action1 {
    @JvmField
    val variant: Int

    @JvmField
    val receiver: Any?

    // For variant 0 this carries the value passed to ColorResolver.
    @JvmField
    var label: Int = 0

    /**
     * The label field is borrowed to hold the value for variant 0, which never suspends and so
     * never needs label as a state counter.
     */
    constructor(value: Int, context: Context, completion: Continuation<Any?>?) : super(1, completion) {
        variant = 0
        receiver = context
        label = value
    }

    constructor(receiver: Any?, completion: Continuation<Any?>?, variant: Int) : super(1, completion) {
        this.variant = variant
        this.receiver = receiver
    }

    override fun invoke(p1: Any?): Any? {
        val completion = p1 as Continuation<Any?>?
        when (variant) {
            0 -> {
                val context = receiver as Context
                // The stored value is passed into the new instance through its label field, which
                // the constructor fills from value.
                return WallpaperIdLoader(label, context, completion).invokeSuspend(Unit)
            }
            1 -> return WallpaperIdLoader(receiver as AsyncLoader, completion, 1).invokeSuspend(Unit)
            2 -> return WallpaperIdLoader(receiver as RefreshController, completion, 2).invokeSuspend(Unit)
            else -> return WallpaperIdLoader(receiver as PermissionHolder, completion, 3).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                CoroutineUtils.throwOnFailure(result)
                val context = receiver as Context
                return ColorResolver.resolveColor(context, label)
            }
            1 -> {
                var outcome = result
                // Variants 1 to 3 share one pattern: label 0 starts the single suspending call,
                // label 1 resumes after it, and anything else is rejected.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineUtils.throwOnFailure(outcome)
                } else {
                    CoroutineUtils.throwOnFailure(outcome)
                    val loader = receiver as AsyncLoader
                    label = 1
                    outcome = loader.load(this)
                    if (outcome === SuspendMarker.COROUTINE_SUSPENDED) {
                        return SuspendMarker.COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            2 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val controller = receiver as RefreshController
                    label = 1
                    // The refresh result is discarded; this variant always completes with Unit
                    // once the refresh finishes.
                    val outcome = RefreshController.refresh(controller, this)
                    if (outcome === SuspendMarker.COROUTINE_SUSPENDED) {
                        return SuspendMarker.COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                var outcome = result
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineUtils.throwOnFailure(outcome)
                } else {
                    CoroutineUtils.throwOnFailure(outcome)
                    val permissions = (receiver as PermissionHolder).permissions
                    label = 1
                    // The permissions field is cast to PermissionManager at the call site, so a
                    // holder whose permissions are of another type fails here with a
                    // ClassCastException.
                    outcome = (permissions as PermissionManager)
                        .request("android.permission.ACCESS_COARSE_LOCATION", this)
                    if (outcome === SuspendMarker.COROUTINE_SUSPENDED) {
                        return SuspendMarker.COROUTINE_SUSPENDED
                    }
                }
                // The permission request outcome is returned unchanged, whether it came back at
                // once or after a resume.
                return outcome
            }
        }
    }
}
