/*
 * Runs one of three coroutine bodies, chosen by kind. Kind 5 applies an icon pack for an
 * ApplyIconPackActivity. Kind 8 logs and applies an At-a-Glance style, then finishes its activity.
 * Kind 11 loads a notification batch and passes it to a presenter. invoke calls create to build a
 * new instance with the same kind and arguments, then starts it with a successful Unit result.
 * invokeSuspend uses label as the resume point: 0 is the first entry, 1 is a resume after a
 * suspending call, and any other value throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.launcher

import android.os.Bundle
import dralalio.launcher.ataglance.AtAGlanceStylesActivity
import dralalio.launcher.icon.icon_pack.ApplyIconPackActivity
import dralalio.launcher.notification.batching.BatchedNotificationsActivity
import kotlin.jvm.functions.Function2
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend lambda shared by several launcher coroutines; [kind] selects the body that runs.
 */
class LauncherSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Chooses the branch in both invokeSuspend and create; any value other than 5, 8 or 11 throws
     * IllegalArgumentException.
     */
    val kind: Int
    /**
     * Holds the ApplyIconPackActivity for kind 5, the style passed to create for kind 8, and the
     * NotificationBatch for kind 11.
     */
    var receiver: Any? = null
    /**
     * Holds the pack name String for kind 5 and the hosting activity for kinds 8 and 11.
     */
    val capturedArg: Any?
    var label: Int = 0

    /**
     * Used by create for kind 8, which sets receiver afterwards; the arity of 2 passed to super
     * matches Function2.
     */
    constructor(arg: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        capturedArg = arg
    }

    constructor(receiver: Any?, arg: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
        capturedArg = arg
    }

    /**
     * Each branch checks result for failure before doing anything else, so an exception from a
     * suspended call is rethrown here.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            5 -> {
                val activity = receiver as ApplyIconPackActivity
                val applied: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                    applied = result.value
                } else {
                    result.throwOnFailure()
                    // Reads the icon pack applier out of the activity's lazy holder.
                    val applier = (activity.packFlow as LazyHolder).value as IconPackApplier
                    val controller = activity.controller()
                    val packName = capturedArg as String
                    // label is set before the call, so a later resume takes the label 1 path and
                    // reads the Boolean from result.
                    label = 1
                    applied = applier.run(controller, packName, activity, this)
                    if (applied === suspended) return suspended
                }
                // onApplied runs only on a true result, but the activity finishes either way.
                if (applied as Boolean) {
                    activity.onApplied()
                }
                activity.finish()
                return Unit
            }
            8 -> {
                val done = Unit
                val activity = capturedArg as AtAGlanceStylesActivity
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val style = receiver as AtAGlanceStyle
                    val bundle = Bundle()
                    // The style's uuid becomes the logged item_id.
                    bundle.putString("item_id", style.uuid)
                    bundle.putString("at_a_glance_style", style.info.type)
                    bundle.putString("variant", style.info.preset)
                    for (entry in style.info.variants.entries) {
                        val key = entry.key
                        val value = entry.value
                        // Each variant option gets its own key, so a key "shape" is logged as
                        // "option_shape".
                        bundle.putString("option_$key", value)
                    }
                    Analytics.logEvent("at_a_glance_style_applied", bundle)
                    val host = activity.viewModel.fontStyles
                    // The style is already in a local, so the field is cleared before the apply
                    // call.
                    receiver = null
                    label = 1
                    // The body always continues straight to finish on the first entry.
                    host.applyStyle(style)
                }
                activity.finish()
                return done
            }
            11 -> {
                val activity = capturedArg as BatchedNotificationsActivity
                val batch = receiver as NotificationBatch
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    label = 1
                    // On resume, control skips to notify, and the loaded items come from the batch
                    // itself rather than from result.
                    if (batch.loadItems(this) === suspended) return suspended
                }
                // Runs only after loadItems has completed, either at once or after a resume.
                val presenter = activity.controller()
                val mode = activity.mode
                (presenter as NotificationPresenterImpl).notify(batch, mode)
                return Unit
            }
            else -> throw IllegalArgumentException("No kind $kind")
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 is the value passed to create, and p2 must be the completion continuation.
        val lambda = create(p1, p2 as Continuation<Any?>) as LauncherSuspendLambda
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            // Kind 5 ignores value and passes on this instance's activity and pack name.
            5 -> LauncherSuspendLambda(receiver as ApplyIconPackActivity, capturedArg as String, completion as Continuation<Any?>, 5)
            8 -> {
                val lambda = LauncherSuspendLambda(capturedArg as AtAGlanceStylesActivity, completion as Continuation<Any?>, 8)
                // Kind 8 takes its receiver from the value passed to invoke.
                lambda.receiver = value
                lambda
            }
            // Kind 11 ignores value and passes on the batch and activity.
            11 -> LauncherSuspendLambda(
                receiver as NotificationBatch,
                capturedArg as BatchedNotificationsActivity,
                completion as Continuation<Any?>,
                11,
            )
            else -> throw IllegalArgumentException("No kind $kind")
        }
    }
}
