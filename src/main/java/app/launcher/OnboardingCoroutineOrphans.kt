/*
 * Runs many unrelated coroutine bodies for launcher screens, widgets and services from a single
 * suspend-lambda class. invoke builds a fresh instance through create and runs invokeSuspend with
 * Unit, so each launch has its own label. Every suspending body is the same small state machine:
 * branch 0 does the work up to a suspending call, sets label first and returns COROUTINE_SUSPENDED
 * if the callee suspends. A later resume enters the next branch, rethrows any failure with
 * throwOnFailure and takes the value from result. Apart from the receiver, the bodies only touch a
 * few globals: the Koin GlobalContext, shared preferences and the Cronet setup lock.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.launcher

import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.work.impl.workers.ConstraintTrackingWorker
import dralalio.launcher.R
import dralalio.launcher.shortcut.AddItemActivity
import dralalio.launcher.text.TextEngine
import dralalio.launcher.ui.CloseAppAnimationView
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
class OnboardingCoroutineOrphans(
    @JvmField val receiver: Any,
    completion: Continuation<Any?>?,
    @JvmField val caseIndex: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * A label that no branch of the running body expects ends in IllegalStateException. Each body
     * sets label before its suspending call, because a resume can arrive on another thread as soon
     * as that call suspends.
     */
    @JvmField
    var label: Int = 0

    /**
     * create passes label back into this constructor, so a copy of body 16 keeps the same task
     * index.
     */
    constructor(scope: CoroutineScope, taskIndex: Int, completion: Continuation<Any?>?) : this(scope, completion, 16) {
        label = taskIndex
    }

    /**
     * The result is either the body's value (Unit, a list, an Outcome, a Job or a passed-through
     * value) or COROUTINE_SUSPENDED. COROUTINE_SUSPENDED tells the caller that the body will
     * finish later, through a resume that runs this method again with the callee's result.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
        // Turns the activity's pin request into a shortcut item through the launcher provider,
        // which may suspend. Only after that does it store the item and scroll the dialog to it at
        // the current drop target.
        0 -> {
        receiver as AddItemActivity
            val suspended = COROUTINE_SUSPENDED
            val items: Any?
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    val pin = receiver.pinRequest
                    // If addAllStrings suspends, the resume enters branch 1 and reads the item
                    // from result instead.
                    label = 1
                    items = receiver.launcherProvider.value.addAllStrings(pin, this)
                    if (items === suspended) return suspended
                }
                1 -> {
                    result.throwOnFailure()
                    items = result.value
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // A value that is not a ShortcutItem fails here with ClassCastException, before
            // anything is stored or scrolled.
            items as ShortcutItem
            (receiver.launcherModelProvider.value as LauncherModel).shortcutStore.addItem(items)
            receiver.dialogProvider.value.scrollToItem(
                items,
                receiver.currentState().dropTarget,
            )
            return Unit
        }
        // Shows the controller dialog. show does not suspend, so the first pass sets label to 1
        // and still returns Unit straight away.
        1 -> {
        receiver as FeatureHost
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    label = 1
                    val controller = receiver.controller as ControllerImpl
                    (controller.uiHost as UiHostImpl).show(
                        ControllerDialog(
                            controller,
                            0,
                        ),
                    )
                }
                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
        }
        // Fades the overlay content to transparent over 250 ms. It waits for the animation to end,
        // and only then removes the overlay view from the window manager and reports the removal.
        // Removing the view earlier would cut the fade short.
        2 -> {
        receiver as OverlayController
            val suspended = COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    val animator = receiver.contentView
                        .animate()
                        .alpha(0f)
                        .setInterpolator(Interpolators.FADE)
                        .setDuration(250L)
                    label = 1
                    if (SharedHelpers.awaitEnd(animator, this) === suspended) return suspended
                }
                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            receiver.windowHost.windowManager()
                .removeView(receiver.overlayView)
            OverlayController.onRemoved(receiver)
            return Unit
        }
        // Waits for the answer to dialog 4. Only ConfirmResult.POSITIVE ends the process, with
        // exit status 0. Any other answer just returns Unit.
        3 -> {
        receiver as RestartPrompt
            val suspended = COROUTINE_SUSPENDED
            val answer: Any?
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    label = 1
                    answer = UiUtils.awaitDialog(
                        receiver.uiHost,
                        DialogSpec(4),
                        this,
                    )
                    if (answer === suspended) return suspended
                }
                1 -> {
                    result.throwOnFailure()
                    answer = result.value
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            if (answer as ConfirmResult == ConfirmResult.POSITIVE) {
                exitProcess(0)
            }
            return Unit
        }
        // Builds the suggestion list: the pinned action first when there is one, then the model's
        // item snapshot in random order, keeping only SuggestedAction entries. Example: pinned P
        // and a snapshot of A, B and a non-action X give P followed by A and B in either order.
        4 -> {
        receiver as SuggestionLoader
            val suspended = COROUTINE_SUSPENDED
            val pinned: Any?
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    label = 1
                    pinned = (receiver
                        .pinnedSource as PinnedActionSource)
                        .loadPinned(this)
                    if (pinned === suspended) return suspended
                }
                1 -> {
                    result.throwOnFailure()
                    pinned = result.value
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val continuations = SharedHelpers.newListBuilder()
            // loadPinned may return null, meaning nothing is pinned. In that case the list starts
            // straight with the shuffled candidates.
            if (pinned as SuggestedAction? != null) {
                continuations.add(pinned)
            }
            val candidates = CollectionUtils.toMutableList(
                (receiver.launcherModel as LauncherModel)
                    .itemSource
                    .snapshot(),
            )
            // The shuffle happens before the type filter, so the order of the kept candidates
            // changes on every run.
            Collections.shuffle(candidates)
            continuations.addAll(candidates.filterIsInstance<SuggestedAction>())
            return SharedHelpers.buildList(continuations)
        }
        // Marks the currently selected icon ids as seen in the voting repository. The tip's
        // dismissed flag is written only after that call completes, so a failure thrown at
        // throwOnFailure leaves the flag unset.
        5 -> {
        receiver as VotingResultsTip
            val suspended = COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    val repository = receiver.votingRepository
                    val selectedIds = (receiver.iconSource as IconSelection).selectedIds()
                    label = 1
                    if ((repository as VotingRepositoryImpl).markResultsSeen(selectedIds, this) === suspended) {
                        return suspended
                    }
                }
                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            UiUtils.putBoolean(
                receiver.preferences,
                "dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_DISMISSED",
                true,
            )
            return Unit
        }
        // Waits for the answer to dialog 15 through the repository's UI host. Label 2 marks the
        // point after navigation, and resuming there just returns Unit.
        6 -> {
        receiver as VotingTip
            val repository = receiver.votingRepository
            val suspended = COROUTINE_SUSPENDED
            val response: Any?
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    label = 1
                    response = UiUtils.awaitDialog(
                        (repository as VotingRepositoryImpl).uiHost,
                        DialogSpec(15),
                        this,
                    )
                    if (response === suspended) return suspended
                }
                1 -> {
                    result.throwOnFailure()
                    response = result.value
                }
                2 -> {
                    result.throwOnFailure()
                    return Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // First answer opens the voting screen, second one dismisses the tip.
            when ((response as ConfirmResult).ordinal) {
                0 -> {
                    // navigator.open does not suspend here, so after setting label 2 the body
                    // falls through to Unit in the same pass.
                    label = 2
                    val impl = repository as VotingRepositoryImpl
                    val info = impl.votingInfo
                    // The screen takes the id, title, items and deadline of the repository's
                    // current votingInfo, and the repository itself.
                    impl.navigator.open(
                        VotingScreen(info.id, info.title, impl, info.items, info.deadline),
                    )
                }
                1 -> {
                    UiUtils.putBoolean(
                        receiver.preferences,
                        "dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED",
                        true,
                    )
                }
            }
            return Unit
        }
        // Runs pending migrations on the receiver first. It then shows the release-notes badge if
        // the notes have not been seen, and finally writes the fixed value under the version key.
        7 -> {
        receiver as StartupMigration
            val prefs = receiver.preferences
            val suspended = COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    label = 1
                    if (Migrations.runPending(receiver, this) === suspended) return suspended
                }
                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // The badge is looked up from Koin each time. It is only ever turned on here, never
            // off.
            if (!ReleaseNoteChecks.isSeen(prefs)) {
                (GlobalContext.get()
                    .get<Any>(ReleaseNotesBadge::class, null, null) as ReleaseNotesBadge)
                    .setVisible(true)
            }
            // This write happens on every completed run, whether or not the badge was shown. It
            // happens only after the migrations have finished.
            prefs.edit().putInt("dralalio.launcher.key.VERSION_NAME", 1517).apply()
            return Unit
        }
        8 -> {
        // Waits 2000 ms and then releases the holder's active wake lock. When no lock is held at
        // that moment (null), there is nothing to release.
        val suspended = COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    label = 1
                    if (Delays.delay(2000L, this) === suspended) return suspended
                }
                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val lock = (receiver as WakeLockHolder).activeLock
            if (lock != null) {
                lock.wakeLock.release()
            }
            return Unit
        }
        9 -> {
        // Awaits the producer and wraps the value in an Outcome, whether it came back at once or
        // through a resume.
        receiver as ResultProducer
            val suspended = COROUTINE_SUSPENDED
            val produced: Any?
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    label = 1
                    produced = receiver.produce(this)
                    if (produced === suspended) return suspended
                }
                1 -> {
                    result.throwOnFailure()
                    produced = result.value
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Outcome(produced)
        }
        10 -> {
        // Collects the text engine's state flow into collector 0 for the observer. Only a failure
        // can come back through label 1: throwOnFailure rethrows it first, so it surfaces as
        // itself rather than as KotlinNothingValueException.
        val suspended = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                throw KotlinNothingValueException()
            }
            result.throwOnFailure()
            receiver as TextStateObserver
            val storage = (receiver.textEngine as TextEngine)
                .stateHolder
            val collector = StateCollector(0, receiver)
            label = 1
            // The value returned by collect is dropped, and the body reports suspension in every
            // case.
            storage.flow.collect(collector, this)
            return suspended
        }
        11 -> {
        // Maps the presenter's source with mapping step 28 and collects it into collector 1. This
        // runs inside a ScopeCoroutine whose completion is this continuation, so the body goes on
        // at label 1 once that coroutine finishes.
        receiver as FeedPresenter
            val suspended = COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    val mapped = MappedFlow(
                        MappingStep(28),
                        receiver.source,
                        null,
                    )
                    val collector = StateCollector(1, receiver)
                    label = 1
                    val block = CollectBlock(mapped, collector, null, 18)
                    val scopeCoroutine = ScopeCoroutine(
                        currentContext(),
                        this,
                        0,
                    )
                    // If the start does not suspend, the body continues straight to Unit in this
                    // pass.
                    val started = CoroutineStarts.startUndispatched(scopeCoroutine, true, scopeCoroutine, block)
                    if (started === suspended) return suspended
                }
                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
        }
        12 -> {
        // Builds a new SyncTask from the seven parts of the SyncDependencies held in Koin, then
        // awaits its execution. No task is kept between runs.
        val suspended = COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    val dependencies = GlobalContext.get()
                        .get<Any>(SyncDependencies::class, null, null)
                        as SyncDependencies
                    val task = SyncTask(
                        dependencies.context,
                        dependencies.settings,
                        dependencies.storage,
                        dependencies.network,
                        dependencies.scheduler,
                        dependencies.clock,
                        dependencies.logger,
                    )
                    label = 1
                    if (task.execute(this) === suspended) return suspended
                }
                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
        }
        13 -> {
        // Asks for calendar read access. The events reload only when the answer is true; a denial
        // just returns Unit.
        receiver as CalendarWidget
            val suspended = COROUTINE_SUSPENDED
            val granted: Any?
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    label = 1
                    granted = (receiver.permissions as PermissionRequesterImpl)
                        .request("android.permission.READ_CALENDAR", this)
                    if (granted === suspended) return suspended
                }
                1 -> {
                    result.throwOnFailure()
                    granted = result.value
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            if (granted as Boolean) {
                receiver.eventsLoader.reload()
            }
            return Unit
        }
        14 -> {
        // Has three resume points: 0 asks for calendar access, 1 receives the answer and 2
        // receives the loaded calendar list. Label 2 is checked first, because the load is the
        // second suspension and skips the permission branches entirely.
        receiver as CalendarSelection
            val suspended = COROUTINE_SUSPENDED
            var loaded: Any?
            if (label == 2) {
                result.throwOnFailure()
                loaded = result.value
            } else {
                val granted: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        granted = (receiver.permissions as PermissionRequesterImpl)
                            .request("android.permission.READ_CALENDAR", this)
                        if (granted === suspended) return suspended
                    }
                    1 -> {
                        result.throwOnFailure()
                        granted = result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // With access denied, the list is never loaded and no dialog is shown.
                if (!(granted as Boolean)) {
                    return Unit
                }
                label = 2
                // The calendar list is loaded on the IO dispatcher by load block 9, so the query
                // stays off the caller's thread.
                loaded = CoroutineHelpers.withContext(
                    IoDispatcher.INSTANCE,
                    LoadBlock(
                        receiver,
                        null,
                        9,
                    ),
                    this,
                )
                if (loaded === suspended) return suspended
            }
            val calendarsDeferred = loaded as List<CalendarInfo>

            val callback = receiver.uiHost
            // No calendars gives message dialog 8. Otherwise the picker opens with the full list,
            // the ids of all listed calendars, and storedIds, which is built from those ids and
            // the receiver's saved ids.
            if (calendarsDeferred.isEmpty()) {
                UiUtils.showDialog(
                    callback,
                    MessageSpec(8),
                )
            } else {
                val ids = calendarsDeferred.map { it.id }
                val storedIds = CollectionUtils.commonItems(
                    ids,
                    CollectionUtils.toSet(
                        receiver
                            .savedCalendarIds(),
                    ),
                )
                (callback as UiHostImpl).show(
                    CalendarPickerDialog(
                        receiver,
                        calendarsDeferred,
                        storedIds,
                        ids,
                        1,
                    ),
                )
            }
            return Unit
        }
        15 -> {
        // Waits 800 ms, then hides the text view and fades it in.
        val suspended = COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    label = 1
                    if (Delays.delay(800L, this) === suspended) return suspended
                }
                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            (receiver as TextView).run {
                // Alpha goes to 0 first, so the view stays invisible until the fade brings it in.
                alpha = 0f
                // A view already laid out with no layout pending fades at once. Otherwise the fade
                // waits for a FadeInOnLayout listener on the next layout change.
                if (isLaidOut && !isLayoutRequested) {
                    ViewFades.fadeIn(this, false)
                } else {
                    addOnLayoutChangeListener(
                        FadeInOnLayout(0, this),
                    )
                }
            }
            return Unit
        }
        16 -> {
        // Returns the Job that launch gives back, not Unit. label here is the task index handed to
        // IndexedJob.
        result.throwOnFailure()
            return JobLaunchers.launch(
                receiver as CoroutineScope,
                IndexedJob(label),
                null,
                false,
                2,
            )
        }
        17 -> {
        // Runs scan block 1 with the scanner's context on the IO dispatcher. Whatever withContext
        // returns, the marker included, passes straight to the caller, so this branch needs no
        // suspension check.
        receiver as ItemScanner
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    val context = receiver.context
                    label = 1
                    return CoroutineHelpers.withContext(
                        IoDispatcher.INSTANCE,
                        ScanBlock(
                            1,
                            context,
                            null,
                        ),
                        this,
                    )
                }
                1 -> {
                    result.throwOnFailure()
                    // After a resume, the scan's value is returned unchanged.
                    return result.value
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        18 -> {
        // Waits 800 ms and then starts the close animation on the view.
        val suspended = COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    label = 1
                    if (Delays.delay(800L, this) === suspended) return suspended
                }
                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            (receiver as CloseAppAnimationView).animateClose()
            return Unit
        }
        19 -> {
        val suspended = COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    // The share event is logged before sharing starts, so it counts attempts even
                    // when shareApp fails or is cancelled.
                    Analytics.logEvent(
                        AnalyticsTracker.Companion,
                        "pref_share",
                    )
                    val shareHelper = (receiver as ShareSettings).shareHelper
                    label = 1
                    if (shareHelper.shareApp(this) === suspended) return suspended
                }
                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
        }
        20 -> {
        // Awaits one backup run. The body itself returns Unit, whatever the run produces.
        receiver as BackupRunner
            val suspended = COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    label = 1
                    if (BackupRunner.execute(
                            receiver,
                            this,
                        ) === suspended
                    ) {
                        return suspended
                    }
                }
                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
        }
        21 -> {
        // Hands the worker and this continuation to the worker's static
        // k11Iwt8eCI0AxSrN7UDqflz4ka7T method. That method's result, or its resumed value, becomes
        // this body's result unchanged.
        when (label) {
                0 -> {
                    result.throwOnFailure()
                    label = 1
                    return ConstraintTrackingWorker.k11Iwt8eCI0AxSrN7UDqflz4ka7T(
                        receiver as ConstraintTrackingWorker,
                        this,
                    )
                }
                1 -> {
                    result.throwOnFailure()
                    return result.value
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        22 -> {
        // Asks for contacts read access, then reloads contacts whatever the answer was, because
        // the request's value is never read.
        receiver as ContactsSection
            val suspended = COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    label = 1
                    if ((receiver.permissions as PermissionRequesterImpl)
                            .request("android.permission.READ_CONTACTS", this) === suspended
                    ) {
                        return suspended
                    }
                }
                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            receiver.contactsLoader.reload()
            return Unit
        }
        24 -> {
        // Builds a scanner from the receiver's filter source, query, sort and limit, and runs it
        // on the IO dispatcher. It then copies the truncated flag and adds one section for each
        // non-empty result group.
        receiver as SectionLoader
            val suspended = COROUTINE_SUSPENDED
            val scanned: Any?
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    val filterArgs = receiver
                        .filter
                    val argument =
                        ItemScanner(
                            receiver,
                            filterArgs.source,
                            filterArgs.query,
                            filterArgs.sort,
                            filterArgs.limit,
                        )
                    label = 1
                    scanned = CoroutineHelpers.withContext(
                        IoDispatcher.INSTANCE,
                        ScanRunBlock(argument, null),
                        this,
                    )
                    if (scanned === suspended) return suspended
                }
                1 -> {
                    result.throwOnFailure()
                    scanned = result.value
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val previousInfo = scanned as ScanResult

            // The flag is copied even when every group is empty and no section is added.
            receiver.truncated = previousInfo.truncated
            previousInfo.run {
                // Sections are added in the order 4, 2, 1, 3. For example, when only the first and
                // third groups have items, addSection runs with 1 and then with 3.
                if (fourthGroup.isNotEmpty()) {
                    receiver.addSection(
                        4,
                        SectionLoader.toSectionItems(
                            receiver,
                            fourthGroup,
                        ),
                    )
                }
                if (secondGroup.isNotEmpty()) {
                    receiver.addSection(
                        2,
                        SectionLoader.toSectionItems(
                            receiver,
                            secondGroup,
                        ),
                    )
                }
                if (firstGroup.isNotEmpty()) {
                    receiver.addSection(
                        1,
                        SectionLoader.toSectionItems(
                            receiver,
                            firstGroup,
                        ),
                    )
                }
                if (thirdGroup.isNotEmpty()) {
                    receiver.addSection(
                        3,
                        SectionLoader.toSectionItems(
                            receiver,
                            thirdGroup,
                        ),
                    )
                }
            }
            return Unit
        }
        25 -> {
        // Sets up the receiver's HTTP client on Cronet. Branch 0 makes sure the Cronet provider is
        // installed, branch 1 resumes after that wait, and branch 2 receives the engine built off
        // the main thread. Any caught failure is logged and ends the body, leaving httpClient and
        // callFactory unchanged.
        receiver as HttpClientHolder
            val suspended = COROUTINE_SUSPENDED
            var built: Any? = null
            if (label == 2) {
                // A failure while building the engine is caught as any Throwable and logged as an
                // error.
                try {
                    result.throwOnFailure()
                    built = result.value
                } catch (e: Throwable) {
                    Logs.error(e)
                    return Unit
                }
            } else {
                if (label == 1) {
                    // A failure from the install wait is caught only when it is an Exception. It
                    // is logged as a warning.
                    try {
                        result.throwOnFailure()
                    } catch (e: Exception) {
                        Logs.warn(e)
                        return Unit
                    }
                } else if (label == 0) {
                    result.throwOnFailure()
                    try {
                        val context = receiver.context
                        val completion = CompletionSource()
                        val task = completion.task
                        // The provider only has to be installed once per process.
                        val ready = synchronized(CronetSetup.lock) {
                            CronetSetup.provider != null
                        }
                        if (ready) {
                            // An installed provider completes the task at once, so the await below
                            // has nothing to wait for.
                            completion.setResult(null)
                        } else {
                            Thread(SetupRunnable(11, context, completion)).start()
                        }
                        label = 1
                        if (TaskAwait.await(task, this) === suspended) return suspended
                    } catch (e: Exception) {
                        Logs.warn(e)
                        return Unit
                    }
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The user agent joins the app version, the SDK level and, when the manufacturer
                // is non-null, the manufacturer, separated by spaces. Example: SDK_INT 34 and
                // manufacturer M give the parts NL/…, SDK/34 and MF/M.
                val userAgent = ArrayJoins.joinToString(
                    arrayOf("NL/" + AppVersion(), "SDK/${Build.VERSION.SDK_INT}", Build.MANUFACTURER?.let { "MF/$it" }),
                    " ",
                    null,
                    62,
                )
                try {
                    val builder = CronetEngineCreator(
                        receiver,
                        userAgent,
                        null,
                    )
                    // Label 2 is set inside the try, so a failure that is thrown synchronously is
                    // still logged and ends the body.
                    label = 2
                    built = CoroutineHelpers.withContext(
                        Dispatchers.Default,
                        builder,
                        this,
                    )
                    // When the engine is built on Dispatchers.Default without suspending,
                    // execution continues below with built already set.
                    if (built === suspended) return suspended
                } catch (e: Throwable) {
                    Logs.error(e)
                    return Unit
                }
            }
            val engine: CronetEngine
            try {
                // The cast sits in a try, so a result that is not a CronetEngine is logged instead
                // of escaping from the coroutine.
                engine = built as CronetEngine
            } catch (e: Throwable) {
                Logs.error(e)
                return Unit
            }
            // Each completed run creates its own cached thread pool for the call factory.
            val callFactory = CronetCallFactory(engine, Executors.newCachedThreadPool())
            receiver.httpClient = NetworkClient(
                receiver.context,
                callFactory,
            )
            // The client and the settings get the same call factory instance.
            receiver.settings.callFactory = callFactory
            return Unit
        }
        26 -> {
        // Waits 800 ms and then turns on the compound_button switch inside the view.
        val suspended = COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    label = 1
                    if (Delays.delay(800L, this) === suspended) return suspended
                }
                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            (receiver as View).findViewById<SwitchMaterial>(R.id.compound_button).isChecked = true
            return Unit
        }
        27 -> {
        // Awaits the startup task's execute, then returns Unit.
        receiver as StartupTask
            val suspended = COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    label = 1
                    if (receiver.execute(this) === suspended) return suspended
                }
                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
        }
        28 -> {
        // Awaits one refresh by the host's refresher, then returns Unit.
        val suspended = COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    val refresher = (receiver as RefreshHost)
                        .refresher
                    label = 1
                    if (refresher.refresh(this) === suspended) return suspended
                }
                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
        }
        else -> {
        // Every caseIndex not matched above, 23 included, runs this body. It locks the screen, and
        // the gesture event is logged only when lockScreen reports true.
        val suspended = COROUTINE_SUSPENDED
            val performed: Any?
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    val screenLocker = (receiver as LockGestureHandler)
                        .screenLocker
                    label = 1
                    performed = (screenLocker as ScreenLockerImpl).lockScreen(true, this)
                    if (performed === suspended) return suspended
                }
                1 -> {
                    result.throwOnFailure()
                    performed = result.value
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            if (performed as Boolean) {
                Analytics.logEvent(
                    AnalyticsTracker.Companion,
                    "lock_screen_gesture_performed",
                )
            }
            return Unit
        }
        }
    }

    /**
     * value is ignored. Body 16 goes through the secondary constructor so its task index comes
     * along; every other body starts the copy at label 0 with the same receiver and index.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        if (caseIndex == 16) {
            OnboardingCoroutineOrphans(receiver as CoroutineScope, label, completion as Continuation<Any?>)
        } else {
            OnboardingCoroutineOrphans(receiver, completion as Continuation<Any?>, caseIndex)
        }

    /**
     * p1 is only passed to create, which ignores it. Every call runs a new instance, so two
     * invokes give two independent coroutines.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val next = create(p1, p2 as Continuation<Any?>) as OnboardingCoroutineOrphans
        // For body 10, whatever invokeSuspend returns is dropped, and the caller is told the
        // coroutine has suspended.
        if (caseIndex == 10) {
            // Body 10 collects forever and never completes normally.
            next.invokeSuspend(Result.success(Unit))
            return COROUTINE_SUSPENDED
        }
        return next.invokeSuspend(Result.success(Unit))
    }
}
