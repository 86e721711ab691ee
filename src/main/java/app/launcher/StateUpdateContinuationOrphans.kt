/*
 * Runs one of several suspending bodies chosen by variant: 1 to 7, and 8 for any other value. Each
 * body works on target and, in most cases, the checked flag. invoke builds a fresh instance
 * through create, with the same variant, target and flag, and starts it with a success result.
 * invokeSuspend then dispatches on variant and, inside each body, on resumeLabel. resumeLabel is
 * set before every suspending call, so a later resumption enters the matching branch. The shortcut
 * variant spreads its states 0-5 over private helpers that set resumeLabel themselves and pass
 * COROUTINE_SUSPENDED up when a callee suspends.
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

// The bodies of the shrinker-merged StateUpdateContinuation that no live caller builds (variants 1-8),
// moved word for word; [variant] selects which body runs and [resumeLabel] records the suspension point.
class StateUpdateContinuationOrphans : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Most variants act on this flag, and create copies it into the new instance. Variant 5 takes
     * it from create's value argument instead. Variant 8 reuses it to hold its rollout result
     * across a suspension.
     */
    var checked: Boolean = false
    val variant: Int
    /**
     * Each variant casts this to its own type, both in create and in invokeSuspend, so a target of
     * the wrong type fails with ClassCastException.
     */
    val target: Any?
    var resumeLabel: Int = 0

    /**
     * Leaves checked false. create uses this form for variants 5, 6 and 8, and sets checked right
     * afterwards only for 5. The arity 2 passed up matches invoke's two parameters.
     */
    constructor(target: Any?, completion: Continuation<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.target = target
    }

    /**
     * invoke calls this to get a fresh instance for each call, so resumeLabel starts at 0 and no
     * state carries over from an earlier run. Variants 1-4 and 7 ignore value and copy this
     * instance's checked. Variant 5 requires value to be a Boolean. Variants 6 and 8 ignore value,
     * and any variant outside 1-7 turns into 8.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (variant) {
            1 -> StateUpdateContinuationOrphans(checked, target as LocationClient, completion as Continuation<Any?>, 1)
            2 -> StateUpdateContinuationOrphans(target as MeasurementCore, checked, completion as Continuation<Any?>, 2)
            3 -> StateUpdateContinuationOrphans(checked, target as NotificationPrefs, completion as Continuation<Any?>, 3)
            4 -> StateUpdateContinuationOrphans(checked, target as ContactsHost, completion as Continuation<Any?>, 4)
            5 -> StateUpdateContinuationOrphans(target as ToggleHolder, completion as Continuation<Any?>, 5)
                .also { it.checked = value as Boolean }
            6 -> StateUpdateContinuationOrphans(target as ShortcutSyncer, completion as Continuation<Any?>, 6)
            7 -> StateUpdateContinuationOrphans(checked, target as DelayedBinding, completion as Continuation<Any?>, 7)
            else -> StateUpdateContinuationOrphans(target as SurveyPromptController, completion as Continuation<Any?>, 8)
        }

    /**
     * p2 must be the caller's continuation, and p1 only matters for variant 5. The single else
     * sends every variant down the same path. The return value is whatever the first invokeSuspend
     * pass gives: COROUTINE_SUSPENDED if the body suspended, otherwise its final value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (variant) {
            else -> (create(p1, p2 as Continuation<Any?>) as StateUpdateContinuationOrphans).invokeSuspend(Result.success(Unit))
        }

    /**
     * Every branch follows one pattern. At label 0, throwOnFailure rethrows a failed resume,
     * resumeLabel is set to the next state and this is passed as the continuation. On resumption,
     * the matching label rethrows a failure or reads result.value. A label a branch does not know
     * throws IllegalStateException.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            1 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val hasPermission = checked
                        val view = target as LocationClient
                        resumeLabel = 1
                        // resumeLabel is already 1, so when the future resumes this instance,
                        // label 1 hands back the location as the result.
                        val future = CancellableResumer(1, this.intercepted())
                        future.initCancellability()
                        val cancellation = CancellationSource(8, 0.toByte())
                        // checked picks the priority passed to getCurrentLocation: true gives 104,
                        // false gives 102.
                        val priority = if (hasPermission) 104 else 102
                        try {
                            val waiter = view.getCurrentLocation(priority, cancellation.token as CancelToken)
                            val resumer = ResultResumer(future, 0)
                            val listener = CallbackAdapter(18, resumer)
                            val dispatcher = Dispatchers.Default
                            // Both listeners run on Dispatchers.Default. The success listener
                            // resumes the future through ResultResumer, and the failure listener
                            // resumes it with the failure.
                            waiter.addSuccessListener(dispatcher, listener)
                            waiter.addFailureListener(dispatcher, FailureResumer(future))
                        } catch (throwable: SecurityException) {
                            future.resumeWith(Result.failure(NoLocationException(throwable = throwable)))
                        }
                        // Registered on both paths, so the cancellation source is tied to the
                        // future whether or not the lookup threw.
                        future.invokeOnCancellation(AnimatorCancelHandle(3, cancellation))
                        return future.awaitResult()
                    }
                    1 -> {
                        result.throwOnFailure()
                        return result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Hands checked to setActive. On resumption label 1 only checks for failure, so the
            // body ends with Unit either way.
            2 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val listener = target as MeasurementCore
                        resumeLabel = 1
                        if (listener.setActive(checked, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            3 -> {
                val prefs = target as NotificationPrefs
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        // Only turning on without access asks for access and may suspend. Turning
                        // off, or turning on with access already given, calls update(true, 16L) at
                        // once. After the request, label 1 returns Unit without calling update.
                        if (checked && !(prefs.accessChecker as AccessChecker).hasAccess()) {
                            resumeLabel = 1
                            if (prefs.requestAccess(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else {
                            (prefs.updater as PrefUpdater).update(true, 16L)
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            4 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        // The permission is asked for only when checked; when unchecked the body
                        // returns Unit straight away. The request's outcome is never read here.
                        if (checked) {
                            val fragment = target as ContactsHost
                            val launcher = fragment.permissionRequester
                            resumeLabel = 1
                            if ((launcher as PermissionRequesterImpl)
                                    .requestPermission("android.permission.READ_CONTACTS", this) === COROUTINE_SUSPENDED
                            ) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            5 -> {
                val holder = target as ToggleHolder
                val controller = holder.emitter as StateEmitter
                val enabled = checked
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        // Switching off emits false under label 3 and ends the body. Switching on
                        // first refreshes under label 1, then falls through to emit true under
                        // label 2.
                        if (!enabled) {
                            resumeLabel = 3
                            if (controller.emit(false, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            return Unit
                        }
                        resumeLabel = 1
                        if ((holder.refresher as RefresherImpl).refresh(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    // Labels 2 and 3 follow the final emit, so resuming there only ends the body.
                    // Label 1 falls through to the emit true below.
                    2, 3 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                resumeLabel = 2
                if (controller.emit(true, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // The states are: 0 asks on Default whether shortcuts are available (task kind 1), and
            // 1 receives that answer. 2 follows the wait, 3 receives the recheck (task kind 0), 4
            // receives the set of changed shortcuts, and 5 receives the access check result. Each
            // state hands off to the helper that continues from it.
            6 -> {
                val fragment = target as ShortcutSyncer
                val requester = fragment.syncedPref
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        resumeLabel = 1
                        val available = ContextSwitcher.withContext(
                            Dispatchers.Default,
                            ShortcutStateTask(fragment, null, 1),
                            this
                        )
                        if (available === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        // When withContext finishes without suspending, the chain continues in
                        // this same pass rather than on a later resumption.
                        return continueShortcutCheck(fragment, available as Boolean)
                    }
                    1 -> {
                        result.throwOnFailure()
                        return continueShortcutCheck(fragment, result.value as Boolean)
                    }
                    2 -> {
                        result.throwOnFailure()
                        return recheckShortcutState(fragment)
                    }
                    3 -> {
                        result.throwOnFailure()
                        return finishShortcutRecheck(fragment, result.value)
                    }
                    4 -> {
                        result.throwOnFailure()
                        return publishShortcutChanges(fragment, result.value)
                    }
                    5 -> {
                        result.throwOnFailure()
                        return storeShortcutAccess(requester, result.value)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // When checked, the body waits 500 before binding; when unchecked it binds at once.
            // Either way the view gets the formatted value.
            7 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        if (checked) {
                            resumeLabel = 1
                            if (CoroutineHelpers.delay(500L, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val view = target as DelayedBinding
                ViewBinder.bind(
                    view.view,
                    view.formatter.format(view.value)
                )
                return Unit
            }
            else -> {
                // showSurvey becomes true only when the flag is true, the usage check returned
                // true and the seen preference is false. For example, flag true, check true and
                // seen true gives false. The survey event is published on every path that reaches
                // the end.
                val fragment = target as SurveyPromptController
                val rollout: Boolean
                val outcome: Any?
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        // Compared with true, so a missing or non-true flag counts as false.
                        rollout = ValueUtils.areEqual(
                            fragment.flagStore.lookup("usage_breaker_survey_enabled"),
                            true
                        )
                        val usage = fragment.usageStats
                        // Kept across the suspension below.
                        checked = rollout
                        resumeLabel = 1
                        outcome = UsageChecks.check(
                            this,
                            usage.events, true, false, UsageFilter(0)
                        )
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        // The rollout flag is read back from checked, because locals do not
                        // survive a resumption.
                        rollout = checked
                        result.throwOnFailure()
                        outcome = result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val completed = outcome as Boolean
                fragment.showSurvey =
                    rollout && completed && !(fragment.surveySeenPref.read() as Boolean)
                fragment.availabilityNotifier.publish(LauncherEvent.USAGE_BREAKER_SURVEY, fragment)
                return Unit
            }
        }
    }

    // If shortcuts are not available yet, waits and checks once more.
    private fun continueShortcutCheck(syncer: ShortcutSyncer, available: Boolean): Any? {
        // Returns whatever the helper chain returns, so a suspension deeper in syncShortcuts still
        // reaches the caller as COROUTINE_SUSPENDED.
        if (available) {
            return syncShortcuts(syncer)
        }
        // Label 2 makes the resumption after the delay run recheckShortcutState. If the delay does
        // not suspend, the recheck runs here directly.
        resumeLabel = 2
        if (CoroutineHelpers.delay(10000L, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return recheckShortcutState(syncer)
    }

    private fun recheckShortcutState(syncer: ShortcutSyncer): Any? {
        // This is the second and last availability check. It uses task kind 0, where state 0 used
        // kind 1, and label 3 continues in finishShortcutRecheck.
        resumeLabel = 3
        val available = ContextSwitcher.withContext(
            Dispatchers.Default,
            ShortcutStateTask(syncer, null, 0),
            this
        )
        if (available === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return finishShortcutRecheck(syncer, available)
    }

    private fun finishShortcutRecheck(syncer: ShortcutSyncer, available: Any?): Any? {
        // Still unavailable ends the body with Unit, so there is at most one wait and one retry.
        if (!(available as Boolean)) {
            return Unit
        }
        return syncShortcuts(syncer)
    }

    // Checks shortcut access first; once it was granted, looks for changed shortcuts instead.
    private fun syncShortcuts(syncer: ShortcutSyncer): Any? {
        val requester = syncer.syncedPref
        // syncedPref false means access was never recorded as granted. The access check then runs
        // under label 5 instead of the diff.
        if (!(requester.read() as Boolean)) {
            val d = syncer.accessParams
            val check = ShortcutAccessCheck(
                d.host,
                d.apps,
                d.users,
                d.shortcuts,
                d.options,
                8
            )
            resumeLabel = 5
            val granted = check.run(this)
            if (granted === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            return storeShortcutAccess(requester, granted)
        }
        val manager = syncer.shortcutStore
        val differ = ShortcutDiffer(
            8,
            manager.context,
            manager.repository
        )
        // The differ runs on the IO pool. Label 4 sends the set of changed shortcuts to
        // publishShortcutChanges.
        resumeLabel = 4
        val changed = ContextSwitcher.withContext(
            DispatcherPool.io,
            ShortcutDiffTask(differ, null, 10),
            this
        )
        if (changed === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return publishShortcutChanges(syncer, changed)
    }

    private fun storeShortcutAccess(requester: PreferenceProperty, granted: Any?): Any? {
        // Only a grant writes true. A refusal leaves the preference unchanged, so the next run
        // checks access again.
        if (granted as Boolean) {
            requester.write(true)
        }
        return Unit
    }

    private fun publishShortcutChanges(syncer: ShortcutSyncer, changed: Any?): Any? {
        val set = changed as Set<*>
        // An empty set neither logs nor notifies the listener.
        if (!set.isEmpty()) {
            Logger3.logger.debug("onNougatShortcutsChanged: %s", set)
            syncer.shortcutListener.onShortcutsChanged(set)
        }
        return Unit
    }

    /**
     * Takes the same three values as the constructor below but in another order, so create can
     * pass either (target, checked) or (checked, target). Both set the same fields.
     */
    constructor(target: Any?, checked: Boolean, completion: Continuation<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.target = target
        this.checked = checked
    }

    constructor(checked: Boolean, target: Any?, completion: Continuation<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.checked = checked
        this.target = target
    }
}
