/*
 * Runs many unrelated suspend bodies through one SuspendLambda class, with [kind] choosing the
 * body in invokeSuspend. Each instance keeps two captured values: [capturedArg], fixed at
 * construction, and [receiver], which some kinds also fill from create's value and which most
 * kinds reuse to carry a value across a suspension. [label] records where a body resumes: 0 on
 * first entry, then the step it suspended at, and any label a body does not expect throws. invoke
 * always runs a fresh copy made by create, so each run starts with a new continuation and label 0,
 * except kind 12, whose label carries a file index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.launcher

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import dralalio.launcher.ataglance.AtAGlanceStylesActivity
import dralalio.launcher.ataglance.BasicStyle
import dralalio.launcher.ataglance.`AtAGlanceStyleManager$migrateLegacyClockStyle$serializedStyle$LegacyBasicStylePartialDto` as LegacyBasicStylePartialDto
import dralalio.launcher.categorization.UserCategorizationTracker
import dralalio.launcher.icon.icon_pack.ApplyIconPackActivity
import dralalio.launcher.text.RemoteFont
import dralalio.launcher.util.exception.HttpException
import dralalio.launcher.util.exception.ServerConnectionException
import java.io.FileOutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Objects
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend lambda shared by several launcher coroutines; [kind] selects the body that runs.
 */
class LauncherSuspendLambdaOrphans : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Chosen at construction and passed on unchanged by create, so every copy runs the same body;
     * create builds any kind it does not list as kind 29, which the else branch of invokeSuspend
     * runs.
     */
    val kind: Int
    /**
     * A second captured value, or the value handed to create for kinds 10, 16, 17, 19 and 25.
     * Kinds 1, 2, 4, 6, 7, 14 and the else branch also park their subject or result here before
     * suspending and read it back on resume, then clear it once no later step needs it.
     */
    var receiver: Any? = null
    /**
     * The value the body works on, fixed for this instance; create passes it to each copy.
     */
    val capturedArg: Any?
    var label: Int = 0

    /**
     * Kind 0: the block is stored as the receiver and called with the pending event when the body
     * runs.
     */
    constructor(block: Function2<Any?, Any?, Any?>, event: PendingEvent, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 0
        receiver = block as SuspendLambda
        capturedArg = event
    }

    /**
     * Kind 24: like kind 0, but the block is later called with the event's value, not the event
     * itself.
     */
    constructor(block: Function2<Any?, Any?, Any?>, event: ValueEvent, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 24
        receiver = block as SuspendLambda
        capturedArg = event
    }

    /**
     * Kind 23: note the order, the runner becomes capturedArg and the action the receiver, the
     * reverse of this constructor's parameters.
     */
    constructor(runner: SessionRunner, action: SuspendAction, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 23
        capturedArg = runner
        receiver = action as SuspendLambda
    }

    /**
     * For kinds needing one captured value; the receiver stays null unless create sets it
     * afterwards.
     */
    constructor(arg: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        capturedArg = arg
    }

    /**
     * For kinds needing two captured values, passed through unchanged.
     */
    constructor(receiver: Any?, arg: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
        capturedArg = arg
    }

    /**
     * Kind 12 never suspends, so its label is free to carry the file index instead of a resume
     * point; create passes the label on to keep the index.
     */
    constructor(buffer: ByteBuffer, source: DataSourceImpl, index: Int, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 12
        receiver = buffer
        capturedArg = source
        label = index
    }

    /**
     * Each branch first rethrows a failed result through throwOnFailure, so an exception from a
     * suspended call surfaces at the resume point. Returning COROUTINE_SUSPENDED hands control
     * back to the caller until the continuation resumes this method with the next label.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            // Calls the stored block with the event and waits for it; the block's own result is
            // dropped and the body ends with Unit.
            0 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val block = receiver as Function2<Any?, Any?, Any?>
                    val event = capturedArg as PendingEvent
                    label = 1
                    if (block.invoke(event, this) === suspended) return suspended
                }
                return Unit
            }
            // Loads the app item's next alarm time; on resume the item is read back from the
            // receiver, where it was parked before suspending.
            1 -> {
                val nextAlarm: Any?
                val appInfo: AppItem
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    appInfo = receiver as AppItem
                    result.throwOnFailure()
                    nextAlarm = result.value
                } else {
                    result.throwOnFailure()
                    appInfo = capturedArg as AppItem
                    receiver = appInfo
                    label = 1
                    nextAlarm = AppItem.loadNextAlarmTime(appInfo, this)
                    if (nextAlarm === suspended) return suspended
                }
                // The loaded value must be a Number; an unchanged time writes nothing at all.
                val time = (nextAlarm as Number).toLong()
                // The in-memory time is updated before the preferences edit; apply queues the
                // write without blocking this thread.
                if (appInfo.nextAlarmTime != time) {
                    appInfo.nextAlarmTime = time
                    val editor = appInfo.preferences.edit()
                    editor.putLong("dralalio.launcher.key.NEXT_SCHEDULED_ALARM_CLOCK", 0L)
                    editor.apply()
                }
                return Unit
            }
            // Three steps: load the node list (label 1), run the refresh block on the IO scheduler
            // (label 2), then rebuild the vote candidates from the app list.
            2 -> {
                val host = capturedArg as LauncherVotingHost
                if (label == 0 || label == 1) {
                    val loaded: Any?
                    val target: LauncherVotingHost
                    if (label != 0) {
                        target = receiver as LauncherVotingHost
                        result.throwOnFailure()
                        loaded = result.value
                    } else {
                        result.throwOnFailure()
                        receiver = host
                        label = 1
                        loaded = LauncherVotingHost.loadNode(host, this)
                        if (loaded === suspended) return suspended
                        target = host
                    }
                    // The loaded list is stored before the refresh starts.
                    target.loaded = loaded as List<*>
                    val refresh = VotingRefreshLambda(host, null, 0)
                    // Cleared because the step resumed at label 2 reads the host from capturedArg,
                    // not from the receiver.
                    receiver = null
                    label = 2
                    if (ContextSwitcher.withContext(IoScheduler.INSTANCE, refresh, this) === suspended) return suspended
                } else {
                    if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                }
                // The app list is read only after the refresh finished, so candidates come from
                // the refreshed list.
                val appList = (host.appSource as AppRepository).appList
                val candidates = ArrayList<VoteCandidate>()
                var index = 0
                // The index advances before the null check, so entries whose toCandidate is null
                // are skipped, not retried; e.g. three apps with one null candidate give a list of
                // two.
                while (index < appList.apps.size) {
                    val candidate = LauncherVotingHost.toCandidate(appList.apps[index] as AppEntry)
                    index++
                    if (candidate != null) {
                        candidates.add(candidate)
                    }
                }
                // Candidates and the ready flag are both set before notifyChanged, so observers
                // see them together.
                host.candidates = candidates
                host.ready = true
                host.notifyChanged()
                return Unit
            }
            // Voting flow with five resume points: 0 asks for confirmation, 1 resumes with the
            // answer, 2 resumes after the votes were sent, 3 after the thanks dialog, 4 after the
            // already-voted dialog.
            3 -> {
                val host = capturedArg as LauncherVotingHost
                val preferences = host.preferences
                val selectedApps = host.selectedApps
                val votingService = host.votingService
                val dialogHost = host.dialogHost
                val state = label
                // Label 4 is set only in the catch below, so its resume skips the whole vote and
                // just hides the tip card.
                if (state == 4) {
                    result.throwOnFailure()
                    host.tipCard().hide()
                    return Unit
                }
                // Any label outside 0 to 4 throws here.
                if (state < 0 || state > 3) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                // Only the first two states still need the confirmation; states 2 and 3 have
                // already passed it.
                if (state <= 1) {
                    val answer: Any?
                    if (state == 0) {
                        result.throwOnFailure()
                        val items = CollectionHelpers.mapToList(selectedApps, MapperLambda(4))
                        label = 1
                        answer = LauncherUtils.awaitDialog(dialogHost.owner, DialogContentLambda(1, items), this)
                        if (answer === suspended) return suspended
                    } else {
                        result.throwOnFailure()
                        answer = result.value
                    }
                    // Any answer other than POSITIVE ends the flow with nothing sent and the tip
                    // card left as it is.
                    if ((answer as ConfirmResult) != ConfirmResult.POSITIVE) return Unit
                }
                // The try also covers the throwOnFailure calls of states 2 and 3, so a server
                // failure delivered on resume reaches the catch just like one thrown before
                // suspending.
                try {
                    if (state <= 2) {
                        val votes: List<*>
                        if (state <= 1) {
                            // The selection is copied into a list and parked in the receiver, so
                            // the resumed state 2 marks the same apps that were sent.
                            votes = CollectionHelpers.toList(selectedApps)
                            receiver = votes
                            label = 2
                            if ((votingService as VotingServiceImpl).submitVotes(votes, this) === suspended) return suspended
                        } else {
                            votes = receiver as List<*>
                            result.throwOnFailure()
                        }
                        (votingService as VotingServiceImpl).markVoted(votes)
                        receiver = null
                        label = 3
                        if (LauncherUtils.awaitDialog(
                                dialogHost.owner,
                                DialogContentLambda(0, VoteThanksContent.INSTANCE),
                                this,
                            ) === suspended
                        ) return suspended
                    } else {
                        result.throwOnFailure()
                    }
                    // The tip is dismissed for good only after the thanks dialog has been
                    // answered.
                    val editor = preferences.edit()
                    editor.putBoolean("dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED", true)
                    editor.apply()
                    host.tipCard().hide()
                } catch (e: ServerConnectionException) {
                    // Example: an HTTP 400 with error code USER_ALREADY_VOTED records that the
                    // vote came from another device, dismisses the tip and shows dialog 18; any
                    // other server failure is only reported and the tip stays.
                    if (e is HttpException && e.statusCode == 400 && e.errorCode() == "USER_ALREADY_VOTED") {
                        val serviceEditor = (votingService as VotingServiceImpl).preferences.edit()
                        serviceEditor.putBoolean("dralalio.launcher.key.ANYCON_VOTING_VOTED_ON_OTHER_DEVICE", true)
                        serviceEditor.apply()
                        val editor = preferences.edit()
                        editor.putBoolean("dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED", true)
                        editor.apply()
                        receiver = null
                        // Resuming at label 4 runs the branch at the top, which hides the tip
                        // card.
                        label = 4
                        if (LauncherUtils.awaitDialog(dialogHost.owner, DialogBuilderLambda(18), this) === suspended) return suspended
                        // Reached only when the dialog returned without suspending.
                        host.tipCard().hide()
                    } else {
                        (host.errorReporter as ErrorReporterImpl).report(null, e)
                    }
                }
                return Unit
            }
            // Loads the tracker's categories, parking the tracker in the receiver across the
            // suspension, and stores the snapshot on it.
            4 -> {
                val loaded: Any?
                val tracker: UserCategorizationTracker
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    tracker = receiver as UserCategorizationTracker
                    result.throwOnFailure()
                    loaded = result.value
                } else {
                    result.throwOnFailure()
                    tracker = capturedArg as UserCategorizationTracker
                    receiver = tracker
                    label = 1
                    loaded = tracker.loadCategories(this)
                    if (loaded === suspended) return suspended
                }
                tracker.categories = loaded as CategorySnapshot
                return Unit
            }
            // Loads the home snapshot on the IO scheduler, registers a view callback and attaches
            // overlay 3 to the content root, waits two seconds, then adds the effect view and its
            // listeners and starts its frames.
            6 -> {
                val homeHost = capturedArg as HomeHost
                // The host's billing value is used as the effect view: it is added to the content
                // root and sized after the delay.
                val effectView = homeHost.billing
                val activity = homeHost.host
                if (label == 0 || label == 1) {
                    val loaded: Any?
                    val target: HomeHost
                    if (label != 0) {
                        target = receiver as HomeHost
                        result.throwOnFailure()
                        loaded = result.value
                    } else {
                        result.throwOnFailure()
                        val block = ViewHelper(homeHost, null, 6)
                        receiver = homeHost
                        label = 1
                        loaded = ContextSwitcher.withContext(IoScheduler.INSTANCE, block, this)
                        if (loaded === suspended) return suspended
                        target = homeHost
                    }
                    target.loaded = loaded as HomeSnapshot
                    val callback = Wrapper(ViewCallbackWrapper(3, homeHost))
                    LauncherUtils.registerCallback(homeHost.callbacks, callback)
                    val overlay = (homeHost.overlays as OverlayManagerImpl).create(3, OverlaySpecLambda(3))
                    overlay.attach(activity.contentRoot)
                    receiver = null
                    label = 2
                    // The effect view is added only after this two-second wait.
                    if (CoroutineHelpers.delay(2000L, this) === suspended) return suspended
                } else {
                    if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                }
                // The host is registered as an event observer and gesture listener only from this
                // point on.
                HomeHost.setStage(homeHost, 2, 0.0f, 6)
                homeHost.events.observers.add(homeHost)
                activity.contentRoot.addView(effectView)
                activity.gestureHandler.listeners.add(homeHost)
                // The surface size comes from the view's width and height at this moment, scaled
                // by the screen density.
                val renderer = effectView.renderer
                val width = effectView.width
                val height = effectView.height
                renderer.setSurfaceSize(effectView.resources.displayMetrics.density, width, height)
                // The frame callback keeps the effect view's rendering going once it is in the
                // view tree.
                effectView.choreographer.postFrameCallback(FrameCallbackLambda(2, effectView))
                return Unit
            }
            // Migrates the legacy clock settings into a selected at-a-glance style once, then
            // applies the selected style and publishes the result unless applying failed.
            7 -> {
                val done = Unit
                val manager = capturedArg as AtAGlanceStyleStore
                val selectedStyleId = manager.selectedStyleId
                val styles = manager.defaultStyleSource
                val style: GlanceStyle
                val applied: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    style = receiver as GlanceStyle
                    result.throwOnFailure()
                    applied = (result.value as ResultBox).value
                } else {
                    result.throwOnFailure()
                    val preferences = manager.preferences
                    // All three legacy values are read before any is removed, since the migration
                    // picks among them.
                    val clockStyle = preferences.getInt("dralalio.launcher.key.CLOCK_STYLE", 0)
                    val remoteFontId = preferences.getString("dralalio.launcher.key.CLOCK_REMOTE_FONT_ID", null)
                    val glanceStyleJson = preferences.getString("dralalio.launcher.key.AT_A_GLANCE_STYLE", null)
                    // Moves the legacy clock settings over to an at-a-glance style
                    val legacyStyle: GlanceStyle? = run legacy@{
                        // Priority order: a clock style of 1 to 5 wins, then the remote font id,
                        // then the stored JSON; e.g. clock style 3 gives CLOCK_STYLE_3 even when a
                        // font id is also set.
                        if (clockStyle in 1..5) {
                            when (clockStyle) {
                                1 -> ClockStylePresets.CLOCK_STYLE_1
                                2 -> ClockStylePresets.CLOCK_STYLE_2
                                3 -> ClockStylePresets.CLOCK_STYLE_3
                                4 -> ClockStylePresets.CLOCK_STYLE_4
                                5 -> ClockStylePresets.CLOCK_STYLE_5
                                else -> null
                            }
                        } else if (remoteFontId != null) {
                            // An unknown font id is reported and migrates nothing.
                            val font = try {
                                RemoteFont.fromId(remoteFontId)
                            } catch (e: IllegalArgumentException) {
                                ErrorLog.report(e)
                                return@legacy null
                            }
                            // The first remote-font style with that font is taken; no match means
                            // no migration.
                            ClockStyles.remoteFontStyles
                                .firstOrNull { (it as BasicStyle.Serialized).font == font } as BasicStyle.Serialized?
                        } else {
                            // No legacy value at all: nothing to migrate.
                            if (glanceStyleJson == null) return@legacy null
                            var dto: LegacyBasicStylePartialDto? = null
                            try {
                                dto = manager.json.decode(glanceStyleJson, LegacyBasicStylePartialDto.serializer())
                                    as LegacyBasicStylePartialDto
                            } catch (e: Exception) {
                                // A value that cannot be read is left out of the migration
                            }
                            // A value that did not decode, or whose style is anything but
                            // "default", migrates nothing.
                            if (dto == null || dto.style != "default") return@legacy null
                            val font = dto.font
                            if (font != null) {
                                // The presets are searched before the remote-font styles, so a
                                // preset with the same font wins.
                                ClockStylePresets.ALL
                                    .firstOrNull { (it as BasicStyle.Serialized).font == font } as BasicStyle.Serialized?
                                    ?: ClockStyles.remoteFontStyles
                                        .firstOrNull { (it as BasicStyle.Serialized).font == font } as GlanceStyle?
                            } else {
                                // A default style without a font maps to the style source's
                                // default style.
                                styles.defaultStyle
                            }
                        }
                    }
                    // On a migration the new id is selected and all three legacy keys are removed,
                    // so a later run of this body finds nothing left to migrate.
                    if (legacyStyle != null) {
                        val id = legacyStyle.id()
                        selectedStyleId.set(id)
                        val editor = preferences.edit()
                        editor.remove("dralalio.launcher.key.CLOCK_STYLE")
                        editor.remove("dralalio.launcher.key.CLOCK_REMOTE_FONT_ID")
                        editor.remove("dralalio.launcher.key.AT_A_GLANCE_STYLE")
                        editor.apply()
                    }
                    // An id the style source does not know ends the body without applying
                    // anything.
                    style = styles.findById(selectedStyleId.get() as String) ?: return done
                    receiver = style
                    label = 1
                    // The style is parked in the receiver so the resumed step can publish it with
                    // the rendering.
                    applied = manager.applyStyle(style, manager.styleStore, this)
                    if (applied === suspended) return suspended
                }
                // On resume the result is unwrapped from its ResultBox; a FailureBox is never
                // published.
                if (applied !is FailureBox) {
                    manager.publish(AppliedStyle(style, applied as RenderedGlance))
                }
                return done
            }
            // Applies the style the user picked and then calls the picker's onStyleApplied
            // callback, but only when the selection succeeded.
            9 -> {
                val style = (capturedArg as StyleItem).style
                val picker = receiver as StylePickerModel
                val selected: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        result.throwOnFailure()
                        return Unit
                    }
                    result.throwOnFailure()
                    selected = result.value
                } else {
                    result.throwOnFailure()
                    val manager = picker.controller
                    val styleId = style.id()
                    label = 1
                    // An unknown id counts as not selected.
                    val found = manager.defaultStyleSource.findById(styleId)
                    selected = if (found == null) {
                        false
                    } else if (found.isPremium() && !(manager.premiumStatus as PremiumRepository).state().premium) {
                        (manager.upsell as PremiumUpsell).show()
                        false
                    } else {
                        // Selecting a style turns the clock-and-widget swap off first, when it is
                        // on.
                        if (manager.swapClockWithWidget.get() as Boolean) {
                            LauncherUtils.putBoolean(
                                manager.preferences,
                                "dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET",
                                false,
                            )
                        }
                        // select answers the selection's success, or suspends and delivers it on
                        // resume.
                        manager.select(found, this)
                    }
                    if (selected === suspended) return suspended
                }
                // The callback runs only for a successful selection and only when one is set; its
                // resume at label 2 just ends the body.
                if (selected as Boolean) {
                    val callback = picker.onStyleApplied
                    if (callback != null) {
                        label = 2
                        if (callback.invoke(style, this) === suspended) return suspended
                    }
                }
                return Unit
            }
            // Registers a listener that forwards the tracker's state to the producer, then keeps
            // the producer open until it closes, when the cleanup lambda runs.
            10 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val producer = receiver as ChannelScope
                    val controller = capturedArg as AbstractCollector
                    val listener = ConstraintListener(controller, producer)
                    val tracker = controller.source
                    synchronized(tracker.lock) {
                        // add answers false for a listener already present, which then gets no
                        // immediate update.
                        if (tracker.listeners.add(listener)) {
                            // The first listener starts the tracking
                            if (tracker.listeners.size == 1) {
                                tracker.state = tracker.computeState()
                                TrackerLogger.get()
                                Objects.toString(tracker.state)
                                tracker.startTracking()
                            }
                            // Each newly added listener is told the current state at once, not
                            // only on the next change.
                            listener.onChange(tracker.state)
                        }
                    }
                    // Handed to awaitClose with the producer, so the cleanup runs when the
                    // producer closes.
                    val cleanup = TrackerCleanupLambda(0, capturedArg as AbstractCollector, listener)
                    label = 1
                    if (CoroutineHelpers.awaitClose(producer, cleanup, this) === suspended) return suspended
                }
                return Unit
            }
            // Writes the buffer's whole content into the source's file for this index, in one step
            // that never suspends.
            12 -> {
                result.throwOnFailure()
                // A duplicate has its own position, so rewinding it leaves the caller's buffer
                // position as it was, and the write runs from the start to the limit.
                val buffer = (receiver as ByteBuffer).duplicate()
                (buffer as Buffer).position(0)
                val file = DataSourceImpl.file(capturedArg as DataSourceImpl, label)
                // The old file is deleted first, so a new file is created for the write.
                file.delete()
                FileOutputStream(file).channel.use { channel ->
                    channel.write(buffer)
                    // force(true) flushes both the content and the file's metadata to the device
                    // before the channel closes.
                    channel.force(true)
                }
                return Unit
            }
            // Starts the init check undispatched inside a scoped call and returns its result, or
            // COROUTINE_SUSPENDED; on resume the value is passed straight through.
            13 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                    return result.value
                }
                result.throwOnFailure()
                val initializer = receiver as AppInitializer
                val context = capturedArg as Context
                label = 1
                val body = InitCheck(initializer, context, null)
                val scopedCall = ListenerLambda(callContext, this, 1)
                return UndispatchedStarter.start(scopedCall, true, scopedCall, body)
            }
            // Waits for the store's sync gate, then five seconds, then closes the owner's
            // wasVisible handle and, unless the session is expanded, refreshes the view model
            // before calling registry.
            14 -> {
                val session = capturedArg as SyncSession
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label != 3) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            val pending = receiver as SyncSession
                            result.throwOnFailure()
                            pending.registry()
                            return Unit
                        }
                        result.throwOnFailure()
                    } else {
                        result.throwOnFailure()
                        label = 2
                        if (CoroutineHelpers.delay(5000L, this) === suspended) return suspended
                    }
                } else {
                    result.throwOnFailure()
                    val gate = (session.store as AppStateStore).syncGate
                    label = 1
                    // The same five-second delay follows whether the gate suspended (resume at
                    // label 1) or was already open.
                    if (gate.await(this) === suspended) return suspended
                    label = 2
                    if (CoroutineHelpers.delay(5000L, this) === suspended) return suspended
                }
                // Reached only after both the gate and the delay.
                session.owner.wasVisible?.close()
                if (!session.expanded) {
                    val viewModel = session.viewModel
                    receiver = session
                    label = 3
                    // registry runs either right here or, when refresh suspended, at the label 3
                    // resume, and runs once either way.
                    if (viewModel.refresh(this) === suspended) return suspended
                    session.registry()
                }
                return Unit
            }
            // Fades in the first view after 800 ms and the second view 300 ms after that.
            15 -> {
                if (label == 0 || label == 1) {
                    if (label == 0) {
                        result.throwOnFailure()
                        label = 1
                        if (CoroutineHelpers.delay(800L, this) === suspended) return suspended
                    } else {
                        result.throwOnFailure()
                    }
                    val firstView = receiver as View
                    // The alpha is zeroed first so the view stays hidden until its fade starts.
                    firstView.alpha = 0.0f
                    // A view with a current layout fades in now; otherwise the layout-change
                    // listener starts the fade once it is laid out.
                    if (firstView.isLaidOut && !firstView.isLayoutRequested) {
                        Animator.fadeIn(firstView, false)
                    } else {
                        firstView.addOnLayoutChangeListener(LayoutChange(0, firstView))
                    }
                    label = 2
                    if (CoroutineHelpers.delay(300L, this) === suspended) return suspended
                } else {
                    if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                }
                val secondView = capturedArg as View
                secondView.alpha = 0.0f
                if (secondView.isLaidOut && !secondView.isLayoutRequested) {
                    Animator.fadeIn(secondView, false)
                } else {
                    secondView.addOnLayoutChangeListener(LayoutChange(0, secondView))
                }
                return Unit
            }
            // Runs the producer body into the channel scope that create stored as the receiver.
            16 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val producer = receiver as ChannelScope
                    val source = capturedArg as FlowProducer
                    label = 1
                    if (source.produce(producer, this) === suspended) return suspended
                }
                return Unit
            }
            // Collects the source into the collector that create stored as the receiver.
            17 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val collector = receiver as ValueCollector
                    val source = capturedArg as CollectSource
                    label = 1
                    if (source.collect(collector, this) === suspended) return suspended
                }
                return Unit
            }
            // Runs the icon pack reader over its input and ends with Unit.
            18 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val reader = receiver as IconPackReader
                    val input = capturedArg as ReaderInput
                    label = 1
                    if (reader.process(input, this) === suspended) return suspended
                }
                return Unit
            }
            // Applies the transform to the value from create and returns its result, or the
            // resumed value.
            19 -> {
                val value = receiver
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                    return result.value
                }
                result.throwOnFailure()
                val transform = capturedArg as ValueTransform
                // The receiver is cleared before the call, since the value was already read out
                // above.
                receiver = null
                label = 1
                return transform.transform(value, this)
            }
            // Calls the stored block with the payload and returns whatever it returns.
            20 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                    return result.value
                }
                result.throwOnFailure()
                val block = receiver as Function2<Any?, Any?, Any?>
                val payload = capturedArg as EventPayload
                label = 1
                return block.invoke(payload, this)
            }
            // Calls the stored block with the holder's value, read at the moment the body runs,
            // not when it was built.
            21 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                    return result.value
                }
                result.throwOnFailure()
                val block = receiver as Function2<Any?, Any?, Any?>
                val value = (capturedArg as ValueHolder).value
                label = 1
                return block.invoke(value, this)
            }
            // Loads the request's drawable with a fallback; a drawable is wrapped by the icon
            // factory, no drawable gives the host's default icon.
            22 -> {
                val request = receiver as IconRequest
                val drawable: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                    drawable = result.value
                } else {
                    result.throwOnFailure()
                    val loader = request.loader
                    val key = request.target.key
                    val cache = request.cache
                    val slot = request.slot
                    val fallback = IconFallbackLambda(request, null, 1)
                    label = 1
                    drawable = loader.load(key, cache, slot, fallback, false, this)
                    if (drawable === suspended) return suspended
                }
                // Null from the loader means no icon was found, so the default icon is built from
                // the host's context.
                val icon = drawable as Drawable?
                return if (icon != null) {
                    (request.breaker as IconFactory).wrap(icon, null, false)
                } else {
                    val context = (capturedArg as IconHost).context
                    DefaultIcon.create(context)
                }
            }
            // Wraps the action in a SuspendBlock and runs it through the runner, returning its
            // result.
            23 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                    return result.value
                }
                result.throwOnFailure()
                val runner = capturedArg as SessionRunner
                val action = receiver as SuspendAction
                val block = SuspendBlock(runner, null, action, 1)
                label = 1
                return runner.execute(false, block, this)
            }
            // Like kind 21, but the value comes from the ValueEvent captured at construction.
            24 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                    return result.value
                }
                result.throwOnFailure()
                val block = receiver as Function2<Any?, Any?, Any?>
                val value = (capturedArg as ValueEvent).value
                label = 1
                return block.invoke(value, this)
            }
            // Hands the event from create to the processor and ends with Unit.
            25 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val event = receiver as UpdateEvent
                    val processor = capturedArg as UpdateProcessor
                    label = 1
                    if (UpdateProcessor.process(processor, event, this) === suspended) return suspended
                }
                return Unit
            }
            // Reads the icon pack's filter entries and answers the set of drawables the pack does
            // not contain.
            26 -> {
                val entries: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                    entries = result.value
                } else {
                    result.throwOnFailure()
                    val reader = (receiver as IconPackHandle).state().readContentLength()
                    label = 1
                    entries = IconPackParser.collectEntries(reader, ArrayList<Any?>(), this)
                    if (entries === suspended) return suspended
                }
                // All entries' drawables are flattened into one list before the lookup.
                val drawables = ArrayList<Any?>()
                for (entry in entries as Iterable<*>) {
                    CollectionHelpers.addAll(drawables, (entry as AppFilterEntry).drawables)
                }
                val packResources = (capturedArg as IconPackAnalyzer).packResources
                // Collects the drawables that the icon pack does not contain
                val missing = LinkedHashSet<DrawableRef>()
                val size = drawables.size
                var index = 0
                while (index < size) {
                    val drawable = drawables[index] as DrawableRef
                    index++
                    val name = drawable.name
                    // An empty name, or one starting with a digit, counts as missing without a
                    // lookup; getIdentifier answers 0 for a name it does not find, and a thrown
                    // lookup counts as 0 too.
                    val identifier = if (name.length != 0 && !Character.isDigit(StringUtils.first(name))) {
                        try {
                            packResources.resources.getIdentifier(name, "drawable", packResources.packageName)
                        } catch (e: Exception) {
                            0
                        }
                    } else {
                        0
                    }
                    // Example: names "a", "" and "3x" with only "a" in the pack leave "" and "3x"
                    // as missing.
                    if (identifier == 0) {
                        missing.add(drawable)
                    }
                }
                // A LinkedHashSet keeps the first-seen order and holds equal refs once.
                return missing
            }
            // Runs the background task for this target and request on Dispatchers.Default and
            // returns its result.
            27 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                    return result.value
                }
                result.throwOnFailure()
                val task = BackgroundTaskLambda(receiver as WorkTarget, capturedArg as WorkRequest, null, 20)
                label = 1
                return ContextSwitcher.withContext(Dispatchers.Default, task, this)
            }
            // Loads the app's icon with this context and returns it.
            28 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                    return result.value
                }
                result.throwOnFailure()
                val app = receiver as AppEntry
                val context = capturedArg as Context
                label = 1
                return app.loadIconCoroutine(context, this)
            }
            else -> {
                // Any other kind (29 from create): renders the entry's icon through its icon pack,
                // or builds it from the entry's fallback drawable when no pack is set.
                val context = capturedArg as Context
                val entry = receiver as IconEntry
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                    loaded = result.value
                } else {
                    result.throwOnFailure()
                    val pack = (entry.controller as PackProvider).pack()
                    val breaker = (entry.host as FactoryProvider).breaker()
                    // Without a pack nothing suspends: the fallback drawable is wrapped as a
                    // launcher item, and a null drawable gives null.
                    if (pack == null) {
                        val drawable = entry.fallback.invoke(context) as Drawable?
                        return if (drawable != null) {
                            IconFactories.createLauncherItem(breaker, drawable, null, false, 2)
                        } else {
                            null
                        }
                    }
                    // The cache key combines the entry's id with the current user, so the same app
                    // gets separate icons per user.
                    val key = IconCacheKey(entry.id, (entry.user as UserHandleWrapper).current)
                    val callback = IconLoadCallback(2, entry, context)
                    label = 1
                    loaded = (breaker as IconFactory).render(key, callback, pack, null, false, false, false, this)
                    if (loaded === suspended) return suspended
                }
                // A null bitmap from render gives null, not an empty icon.
                val bitmap = loaded as Bitmap?
                return if (bitmap != null) IconBitmap(bitmap) else null
            }
        }
    }

    /**
     * Always runs a new copy, so the copy, not this instance, holds the label and parked values of
     * this run.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1, p2 as Continuation<Any?>) as LauncherSuspendLambdaOrphans
        // Kind 12's result is dropped and Unit returned; every other kind returns invokeSuspend's
        // answer, which can be COROUTINE_SUSPENDED.
        if (kind == 12) {
            val done = Unit
            lambda.invokeSuspend(Result.success(done))
            return done
        }
        return lambda.invokeSuspend(Result.success(Unit))
    }

    /**
     * Copies the captured values into a new instance bound to the completion; value is used only
     * by kinds 10, 16, 17, 19 and 25, which store it as the receiver.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> LauncherSuspendLambdaOrphans(receiver as Function2<Any?, Any?, Any?>, capturedArg as PendingEvent, completion as Continuation<Any?>)
            1 -> LauncherSuspendLambdaOrphans(capturedArg as AppItem, completion as Continuation<Any?>, 1)
            2 -> LauncherSuspendLambdaOrphans(capturedArg as LauncherVotingHost, completion as Continuation<Any?>, 2)
            3 -> LauncherSuspendLambdaOrphans(capturedArg as LauncherVotingHost, completion as Continuation<Any?>, 3)
            4 -> LauncherSuspendLambdaOrphans(capturedArg as UserCategorizationTracker, completion as Continuation<Any?>, 4)
            6 -> LauncherSuspendLambdaOrphans(capturedArg as HomeHost, completion as Continuation<Any?>, 6)
            7 -> LauncherSuspendLambdaOrphans(capturedArg as AtAGlanceStyleStore, completion as Continuation<Any?>, 7)
            9 -> LauncherSuspendLambdaOrphans(receiver as StylePickerModel, capturedArg as StyleItem, completion as Continuation<Any?>, 9)
            10 -> {
                val lambda = LauncherSuspendLambdaOrphans(capturedArg as AbstractCollector, completion as Continuation<Any?>, 10)
                lambda.receiver = value
                lambda
            }
            // The label is passed as the index, so each copy writes the same file.
            12 -> LauncherSuspendLambdaOrphans(receiver as ByteBuffer, capturedArg as DataSourceImpl, label, completion as Continuation<Any?>)
            13 -> LauncherSuspendLambdaOrphans(receiver as AppInitializer, capturedArg as Context, completion as Continuation<Any?>, 13)
            14 -> LauncherSuspendLambdaOrphans(capturedArg as SyncSession, completion as Continuation<Any?>, 14)
            15 -> LauncherSuspendLambdaOrphans(receiver as View, capturedArg as View, completion as Continuation<Any?>, 15)
            16 -> {
                val lambda = LauncherSuspendLambdaOrphans(capturedArg as FlowProducer, completion as Continuation<Any?>, 16)
                lambda.receiver = value
                lambda
            }
            17 -> {
                val lambda = LauncherSuspendLambdaOrphans(capturedArg as CollectSource, completion as Continuation<Any?>, 17)
                lambda.receiver = value
                lambda
            }
            18 -> LauncherSuspendLambdaOrphans(receiver as IconPackReader, capturedArg as ReaderInput, completion as Continuation<Any?>, 18)
            19 -> {
                val lambda = LauncherSuspendLambdaOrphans(capturedArg as ValueTransform, completion as Continuation<Any?>, 19)
                lambda.receiver = value
                lambda
            }
            20 -> LauncherSuspendLambdaOrphans(receiver as Function2<Any?, Any?, Any?>, capturedArg as EventPayload, completion as Continuation<Any?>, 20)
            21 -> LauncherSuspendLambdaOrphans(receiver as Function2<Any?, Any?, Any?>, capturedArg as ValueHolder, completion as Continuation<Any?>, 21)
            22 -> LauncherSuspendLambdaOrphans(receiver as IconRequest, capturedArg as IconHost, completion as Continuation<Any?>, 22)
            // Same argument order as the kind 23 constructor: the runner first, then the action.
            23 -> LauncherSuspendLambdaOrphans(capturedArg as SessionRunner, receiver as SuspendAction, completion as Continuation<Any?>)
            24 -> LauncherSuspendLambdaOrphans(receiver as Function2<Any?, Any?, Any?>, capturedArg as ValueEvent, completion as Continuation<Any?>)
            25 -> {
                val lambda = LauncherSuspendLambdaOrphans(capturedArg as UpdateProcessor, completion as Continuation<Any?>, 25)
                lambda.receiver = value
                lambda
            }
            26 -> LauncherSuspendLambdaOrphans(receiver as IconPackHandle, capturedArg as IconPackAnalyzer, completion as Continuation<Any?>, 26)
            27 -> LauncherSuspendLambdaOrphans(receiver as WorkTarget, capturedArg as WorkRequest, completion as Continuation<Any?>, 27)
            28 -> LauncherSuspendLambdaOrphans(receiver as AppEntry, capturedArg as Context, completion as Continuation<Any?>, 28)
            else -> LauncherSuspendLambdaOrphans(receiver as IconEntry, capturedArg as Context, completion as Continuation<Any?>, 29)
        }
    }
}
