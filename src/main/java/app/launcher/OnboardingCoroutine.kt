/*
 * Runs a credits-screen loading step as a resumable two-argument suspend function. invoke builds a
 * fresh instance through create and starts invokeSuspend, which switches on caseIndex and then on
 * label. For case 23, the first pass sets label to 1 and hands an IO-dispatched loader to
 * withContext. If that suspends, the later resume re-enters with label 1 and reads the loaded list
 * from the result. The list is then stored on the screen and, only while its scope is active,
 * pushed to the navigator and committed to the state listener.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.launcher

import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.work.impl.workers.ConstraintTrackingWorker
import dralalio.launcher.R
import com.google.android.material.switchmaterial.SwitchMaterial
import java.util.Collections
import java.util.concurrent.Executors
import kotlin.system.exitProcess
import org.chromium.net.CronetEngine
import org.koin.core.context.GlobalContext
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda bodies sharing one class; [caseIndex] selects the body and [label] holds the resume point.
 * Body 16 never suspends and uses [label] for the index given to the secondary constructor.
 */
class OnboardingCoroutine(
    @JvmField val receiver: Any,
    completion: Continuation<Any?>?,
    @JvmField val caseIndex: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point for case 23: 0 before the first run and 1 once the IO load has started. Any
     * other value on entry throws.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixes caseIndex at 16 and keeps taskIndex in label, so create can carry it into a new
     * instance.
     */
    constructor(scope: CoroutineScope, taskIndex: Int, completion: Continuation<Any?>?) : this(scope, completion, 16) {
        label = taskIndex
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
        23 -> {
        receiver as CreditsScreen
            val suspended = COROUTINE_SUSPENDED
            val loaded: Any?
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    // Set before the call, so that a resume after suspension lands in branch 1
                    // instead of starting the load again.
                    label = 1
                    loaded = CoroutineHelpers.withContext(
                        Dispatchers.IO,
                        BackgroundTaskLambda2(
                            receiver,
                            null,
                            13,
                        ),
                        this,
                    )
                    // Returning the marker ends this pass, and invokeSuspend is called again later
                    // with the loaded list as its result.
                    if (loaded === suspended) return suspended
                }
                1 -> {
                    result.throwOnFailure()
                    loaded = result.value
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // The entries are stored and synced even when the screen is hidden. They are submitted
            // to the adapter only while the screen is shown.
            receiver.children = loaded as ArrayList<Any?>
            // children is assigned first, so syncState runs against the new list.
            receiver.syncState()
            if (receiver.isCurrentScopeActive()) {
                receiver.getNavigator()
                    .setItems(receiver.children, false)
                receiver.stateListener
                    .commit(receiver)
            }
            return Unit
        }
        else -> throw IllegalStateException("no body for case $caseIndex")
        }
    }

    /**
     * The value argument is ignored. Case 16 copies its task index through label, and every other
     * case starts again at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        if (caseIndex == 16) {
            OnboardingCoroutine(receiver as CoroutineScope, label, completion as Continuation<Any?>)
        } else {
            OnboardingCoroutine(receiver, completion as Continuation<Any?>, caseIndex)
        }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every call builds a new instance, so repeated starts never share a resume point.
        val next = create(p1, p2 as Continuation<Any?>) as OnboardingCoroutine
        if (caseIndex == 10) {
            // Body 10 collects forever and never completes normally.
            next.invokeSuspend(Result.success(Unit))
            return COROUTINE_SUSPENDED
        }
        // For case 23 this returns either COROUTINE_SUSPENDED or Unit.
        return next.invokeSuspend(Result.success(Unit))
    }
}
