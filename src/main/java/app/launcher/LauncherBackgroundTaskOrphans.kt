/*
 * Runs one of many small suspending blocks, picked by variant, as a resumable state machine.
 * invoke makes a fresh instance through create, filling receiver from the value passed in or
 * copying it from this one, and then starts it. invokeSuspend switches on variant and then on
 * label, which records the call a block is waiting on, so that a resume with that call's Result
 * continues at the matching branch. Each block casts receiver and captured to the types it works
 * on. Variants 25 to 27 run through private helpers that take the raw result value and share the
 * same label field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.launcher

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.UserHandle
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.PathInterpolator
import androidx.room.util.performBlocking

import dralalio.launcher.R
import dralalio.launcher.backup.BackupException
import dralalio.launcher.backup.BackupFileInfo
import dralalio.launcher.categorization.CategorizationService
import dralalio.launcher.savesystem.Database
import dralalio.launcher.text.FontManager
import dralalio.launcher.text.FontPickerModel
import dralalio.launcher.text.RemoteFont
import dralalio.launcher.theming.ThemeManager
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.usage.stats.UnknownAppUseException
import dralalio.launcher.util.SwitchCaseException

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.GeneralSecurityException
import java.util.Calendar
import java.util.zip.ZipEntry
import java.util.zip.ZipException
import java.util.zip.ZipInputStream

import javax.crypto.CipherInputStream

import kotlinx.serialization.SerializationException
import kotlin.Lazy
import kotlin.jvm.functions.Function2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted

/**
 * The blocks of the shrinker-merged LauncherBackgroundTask that no live caller builds (font
 * picks, usage statistics, voting, categorization, themes...), moved word for word; [variant] selects.
 */
class LauncherBackgroundTaskOrphans : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running block: 0 on the first step. A block sets it just before a call
     * that may suspend, so that the resume reaches the branch that handles that call's result. A
     * value the block doesn't expect ends in an IllegalStateException.
     */
    @JvmField
    var label = 0

    /**
     * Set once by a constructor and passed on by create, so every copy runs the same block.
     */
    @JvmField
    val variant: Int

    /**
     * Fixed at construction and shared by every copy that create makes. Each block casts it to its
     * own input, such as the Uri of variant 11 or the LocalFontOption of variant 15.
     */
    @JvmField
    val captured: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Leaves receiver null. create then sets it from invoke's value for the variants that take
     * one.
     */
    constructor(captured: Any?, continuation: Continuation<Any?>?, variant: Int) : super(2, continuation) {
        this.variant = variant
        this.captured = captured
    }

    /**
     * Copies receiver from an existing instance. create uses this for the variants that keep the
     * receiver they were built with.
     */
    constructor(receiver: Any?, captured: Any?, continuation: Continuation<Any?>?, variant: Int) :
        super(2, continuation) {
        this.variant = variant
        this.receiver = receiver
        this.captured = captured
    }


    /**
     * Variant 27. Saves the captured list through the model's repository, and the result is Unit
     * whether saveAll finishes at once or after a resume into label 1.
     */
    private fun invokeSaveOrder(result: Any?): Any? {
        when (label) {
            0 -> {
                // The raw value is wrapped back into a Result so that a failure delivered by a
                // resume is thrown here instead of being used as data.
                Result<Any?>(result).throwOnFailure()
                val repository = (receiver as ItemOrderModel).repository
                val items = captured as ArrayList<*>
                // Set before the call because saveAll may resume this continuation. With label
                // still 0, that resume would run branch 0 again and save the list twice.
                label = 1
                val outcome = (repository as ItemRepositoryImpl).saveAll(items, this)
                val suspended: Any = COROUTINE_SUSPENDED
                if (outcome === suspended) {
                    return suspended
                }
            }
            1 -> Result<Any?>(result).throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Variant 26. The value is what handler.query gives back: directly when it doesn't suspend, or
     * as the resumed value in label 1.
     */
    private fun invokeQuery(result: Any?): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Result<Any?>(result).throwOnFailure()
            return result
        }
        Result<Any?>(result).throwOnFailure()
        val handler = receiver as QueryHandler
        val query = captured as String
        label = 1
        val outcome = handler.query(query, this)
        val suspended: Any = COROUTINE_SUSPENDED
        if (outcome === suspended) {
            return suspended
        }
        return outcome
    }

    /**
     * Variant 25. Works out what the voting screen shows from the stored votes and the captured
     * config. If this device has no stored votes and hasn't voted elsewhere, an enabled config
     * with a readable open payload shows the dialog (label 2); otherwise the screen state gets
     * StateReducer (label 3). If votes are stored, or the user voted on another device, they are
     * pushed into the state through ListReducer (label 1).
     */
    private fun invokeVoting(result: Any?): Any? {
        val controller = receiver as VotingController
        val storage = controller.storage
        val screen = controller.screen
        val unit: Any = Unit
        when (label) {
            0 -> {
                Result<Any?>(result).throwOnFailure()
                val preferences: SharedPreferences = (storage as VotingStore).preferences
                // The default "" makes a missing key count as no votes, and isNullOrEmpty also
                // covers null. For example, no key and the flag false lead into the first branch;
                // votes "x" lead into the stored-votes branch.
                val votes = preferences.getString("dralalio.launcher.key.ANYCON_VOTING_VOTES", "")
                val votedOnOtherDevice =
                    preferences.getBoolean("dralalio.launcher.key.ANYCON_VOTING_VOTED_ON_OTHER_DEVICE", false)
                val suspended: Any = COROUTINE_SUSPENDED
                // Being marked as voted on another device is enough to take the stored-votes
                // branch, even with an empty vote string.
                if (!votedOnOtherDevice && votes.isNullOrEmpty()) {
                    val config = captured as VotingConfig?
                    if (config != null && config.enabled) {
                        var info: VotingInfo? = null
                        try {
                            // A SerializationException leaves info null, so an unreadable payload
                            // takes the same label 3 path as a missing or disabled config.
                            info = VotingInfoParser.parse(config.payload)
                        } catch (e: SerializationException) {
                            // An unreadable payload is treated as no voting info.
                        }
                        // A closed voting also falls through to the label 3 state update.
                        if (info != null && !info.closed) {
                            label = 2
                            val votingScreen = screen as VotingScreenImpl
                            val host = votingScreen.host
                            val args = votingScreen.dialogArgs
                            // host.show doesn't take the continuation. After showing, the block
                            // returns Unit directly, and label 2 is set in case a resume arrives.
                            host.show(VotingDialog(args.title, args.message, votingScreen, args.options, args.extras))
                            if (unit === suspended) {
                                return suspended
                            }
                            return unit
                        }
                    }
                    label = 3
                    val outcome = StateUpdates.update((screen as VotingScreenImpl).state, StateReducer(14), this)
                    // Returns Unit when the update completed without suspending. When it
                    // suspended, the code goes on to return COROUTINE_SUSPENDED below.
                    if ((if (outcome !== suspended) unit else outcome) !== suspended) {
                        return unit
                    }
                } else {
                    val storedVotes = (storage as VotingStore).votes()
                    label = 1
                    if (StateUpdates.update((screen as VotingScreenImpl).state, ListReducer(0, storedVotes), this)
                        !== suspended) {
                        return unit
                    }
                }
                // Reached only when the state update suspended. The resume then lands in branch 1
                // or 3 and ends with Unit.
                return suspended
            }
            1 -> {
                Result<Any?>(result).throwOnFailure()
                return unit
            }
            // The dialog path and the state-update path finish the same way: a delivered failure
            // is thrown, and otherwise Unit is returned.
            2, 3 -> {
                Result<Any?>(result).throwOnFailure()
                return unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * A resumed call arrives with the Result of the call that suspended. Each variant reads its
     * own label values, and all of them start from 0 on the call from invoke.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit: Any = Unit
        val suspended: Any = COROUTINE_SUSPENDED
        when (variant) {
            // Variant 0 runs the captured ContextTask with the receiver as its Context. The result
            // is whatever run gives back, either at once or through the resume into label 1.
            0 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val context = receiver as Context
                        val task = captured as ContextTask
                        // Dropped before the call so that this continuation no longer holds the
                        // Context while the task is suspended.
                        receiver = null
                        label = 1
                        return task.run(context, this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        return result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Variant 5 suspends until the captured listener is answered. It wraps the listener in
            // a ResumingListener bound to a CancellableWaiter and registers it with the dispatcher
            // as a Subscription.
            5 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val dispatcher = receiver as EventDispatcher
                        val listener = captured as EventListener
                        label = 1
                        // Built on the intercepted continuation, so resuming the waiter goes
                        // through this coroutine's dispatcher.
                        val waiter = CancellableWaiter(1, this.intercepted())
                        waiter.init()
                        val subscription = Subscription(
                            dispatcher.handler,
                            (dispatcher.config as Lazy<*>).value as DispatcherConfig,
                            ResumingListener(listener, waiter, 0)
                        )
                        // Attached before register, so the cancel action already holds the
                        // dispatcher and the subscription when registration happens.
                        waiter.onCancel(CancelAction(5, dispatcher, subscription))
                        dispatcher.register(subscription, null)
                        return waiter.result()
                    }
                    1 -> {
                        result.throwOnFailure()
                        return result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Variant 7 waits CategorizationService.startDelay. It then schedules the task's
            // action on the service's dispatcher and keeps the returned handle in task.handle.
            7 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val startDelay = CategorizationService.startDelay
                        label = 1
                        if (Delays.delayFor(startDelay, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached both when the delay returns without suspending and after the resume into
                // label 1.
                val task = receiver as ScheduledTask
                val dispatcher = (captured as CategorizationService).dispatcher
                val action = task.action as ScheduledAction
                task.handle = (dispatcher as EventDispatcher).schedule(null, action)
                return unit
            }
            // Variant 8 asks the model's removalConfirmer about the captured item. Only a true
            // answer removes the item from model.items and refreshes the model, and any other
            // answer leaves the list as it was.
            8 -> {
                val item = captured as LauncherItem
                val model = receiver as ItemListModel
                val confirmed: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val removalConfirmer = model.removalConfirmer
                        val userItem = item as UserItem
                        label = 1
                        confirmed = removalConfirmer.confirm(userItem, this)
                        if (confirmed === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        confirmed = result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // confirm's result, whether direct or resumed, must be a Boolean, or this cast
                // throws.
                if (confirmed as Boolean) {
                    model.items.remove(item)
                    model.refresh()
                }
                return unit
            }
            // Variant 9 asks the prompter the usage_breaker question. It records the dismissal
            // time whatever the answer is, joins only on POSITIVE (label 2), and then hides the
            // captured view. A resume into label 2 goes straight to hiding.
            9 -> {
                val prompt = receiver as WellbeingPrompt
                val prompter = prompt.prompter
                val answer: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val text = prompt.context.getString(R.string.usage_breaker)
                        label = 1
                        answer = prompter.ask(text, this)
                        if (answer === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        answer = result.value
                    }
                    2 -> {
                        result.throwOnFailure()
                        WellbeingPrompt.hide(prompt, captured as View)
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val promptAnswer = answer as PromptAnswer
                // Marked as answered and timestamped before join. A join that fails therefore
                // still leaves the dismissal stored, but it throws in branch 2 before the view is
                // hidden.
                prompt.answered = true
                val editor: SharedPreferences.Editor = prompt.preferences.edit()
                editor.putLong(
                    "dralalio.launcher.key.WELLBEING_INITIATIVE_JOIN_PROMPT_DISMISSED_TIMESTAMP",
                    System.currentTimeMillis()
                )
                // apply queues the write without waiting for the disk, so the coroutine isn't held
                // up by storage.
                editor.apply()
                if (promptAnswer == PromptAnswer.POSITIVE) {
                    label = 2
                    if (prompter.join(this) === suspended) {
                        return suspended
                    }
                }
                WellbeingPrompt.hide(prompt, captured as View)
                return unit
            }
            // Variant 11 restores from the captured Uri through the controller and ends with Unit
            // once restore has finished, directly or after the resume into label 1.
            11 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val controller = receiver as BackupController
                        val uri = captured as Uri
                        label = 1
                        if (controller.restore(uri, true, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Variant 13 animates the intro fragment out after 250 ms. The content slides down
            // over 800 ms, the logo follows after 400 ms over 1000 ms, and the title fades in over
            // 800 ms. Once the title animation has ended (label 2), the fragment is either removed
            // behind a home transition or has its overlay faded out.
            13 -> {
                val context = receiver as Context
                val fragment = captured as IntroFragment
                run animate@{
                    when (label) {
                        0 -> {
                            result.throwOnFailure()
                            label = 1
                            if (Delays.delayMillis(250L, this) === suspended) {
                                return suspended
                            }
                        }
                        1 -> result.throwOnFailure()
                        2 -> {
                            result.throwOnFailure()
                            // After the title animation the setup is skipped and the code goes
                            // straight on to the exit step.
                            return@animate
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // 40 dp in pixels. For example, a density of 2.75 gives 110 px for both the
                    // content and the logo.
                    val offset = context.resources.displayMetrics.density * 40.0F
                    // The first control point has y = -1.2, so the curve dips below 0 at the
                    // start: the content moves briefly up before it slides down.
                    val interpolator = PathInterpolator(0.7F, -1.2F, 1.0F, 1.0F)
                    val transitionHost = fragment.transitionHost()
                    val callback = TransitionCallback(27)
                    val transition = (transitionHost as TransitionHostImpl).prepare(3, callback)
                    val content: ViewGroup = fragment.content
                    transition.start(content)
                    fragment.content.animate().translationY(offset)
                        .setInterpolator(interpolator).setDuration(800L)
                    fragment.logo.animate()
                        .setStartDelay(400L).translationY(offset)
                        .setInterpolator(Interpolators.decelerate)
                        .setDuration(1000L)
                    val titleAnimator: ViewPropertyAnimator = fragment.title.animate().alpha(1.0F)
                        .setInterpolator(Easings.standard).setDuration(800L)
                    label = 2
                    // The title animator is the one waited on. The content and logo animations are
                    // started but not awaited.
                    if (AnimatorAwait.await(titleAnimator, this) === suspended) {
                        return suspended
                    }
                }
                // The home transition is used only where blur is supported and the animation scale
                // isn't zero. Otherwise the cheaper overlay fade below is used.
                if (DeviceFeatures.blurSupported && AnimationScale.value != 0.0F) {
                    val rootLayout: ViewGroup? = (fragment.hostActivity() as HomeActivity).rootLayout
                    val transitionHost = fragment.transitionHost()
                    HomeTransitions.play(context, rootLayout, transitionHost)
                    // Once the home transition is playing, the intro fragment is taken out of its
                    // parent manager through a transaction that runs at once.
                    val fragments = fragment.parentManager()
                    val transaction = PendingTransaction(fragments)
                    transaction.remove(fragment)
                    if (transaction.addedToBackStack) {
                        throw IllegalStateException("This transaction is already being added to the back stack")
                    }
                    transaction.registry.execute(transaction, false)
                } else {
                    // 4 is View.INVISIBLE: the background is hidden but keeps its layout space
                    // while the overlay fades over 250 ms.
                    fragment.background.visibility = 4
                    fragment.overlay.animate().alpha(0.0F)
                        .setInterpolator(Interpolators.decelerate)
                        .setDuration(250L).withEndAction(ViewAction(19, fragment))
                }
                return unit
            }
            // Variant 14 collects the captured source into the emit scope through a
            // ForwardingCollector. It finishes with Unit when the source completes.
            14 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = receiver as EmitScope
                        val source = captured as SourceFlow
                        val collector = ForwardingCollector(6, scope)
                        label = 1
                        if (source.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Variant 15 waits 300 ms and then applies the local font option to the model.
            15 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        if (Delays.delayMillis(300L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                FontPickerModel.applyLocal(receiver as FontPickerModel, captured as LocalFontOption)
                return unit
            }
            // Variant 16 waits 300 ms and then applies the remote font option. Because applyRemote
            // may suspend, a label 2 resume is needed to finish.
            16 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        if (Delays.delayMillis(300L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    2 -> {
                        result.throwOnFailure()
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val model = receiver as FontPickerModel
                val option = captured as RemoteFontOption
                label = 2
                if (FontPickerModel.applyRemote(model, option, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            // Variant 18 resolves a remote font. An installed copy found by findInstalled is used
            // as is, and only when none is found is the font downloaded. The outcome is returned
            // wrapped in a ResultBox.
            18 -> {
                val font = captured as RemoteFont
                val fontManager = receiver as FontManager
                val resolved = run resolved@{
                    val installed: Any?
                    when (label) {
                        0 -> {
                            result.throwOnFailure()
                            label = 1
                            installed = FontManager.findInstalled(fontManager, font, this)
                            if (installed === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            result.throwOnFailure()
                            installed = result.value
                        }
                        2 -> {
                            result.throwOnFailure()
                            // On a resume after a download, the delivered value is read as a
                            // ResultBox, and its contents are taken out before they are wrapped
                            // again below.
                            return@resolved (result.value as ResultBox).value
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val installedFont = installed as InstalledFont?
                    if (installedFont != null) {
                        return@resolved installedFont
                    }
                    label = 2
                    val downloaded = FontManager.download(fontManager, font, this)
                    if (downloaded === suspended) {
                        return suspended
                    }
                    downloaded
                }
                return ResultBox(resolved)
            }
            // Variant 19 reloads the fonts and only then writes the receiver's state into the
            // manager's state holder. The update therefore follows a completed reload.
            19 -> {
                val fontManager = captured as FontManager
                val state = receiver as StateValue
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        receiver = state
                        label = 1
                        if (FontManager.reload(fontManager, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (fontManager.stateHolder as StateHolder).update(state)
                return unit
            }
            // Variant 20 turns the profile's items into suggestions. It keeps every item that is
            // neither hidden nor pinned, in snapshot order, and emits them all at once as one
            // list.
            20 -> {
                val source = captured as SuggestionSource
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = receiver as ItemCollector
                        // Pinned items are read once, before the loop, so every item is checked
                        // against the same set.
                        val pinned = (source.homeModel as HomeModel).pinnedItems.snapshot()
                        val snapshot = ItemSnapshot(source.database as Database, source.profile)
                        val candidates = ArrayList<Any?>()
                        val all = snapshot.items
                        val size = all.size
                        var index = 0
                        while (index < size) {
                            val element = all[index]
                            index++
                            val item = element as LauncherItem
                            // For example, a snapshot of 5 items with one hidden and one pinned
                            // gives 3 entries.
                            if (!item.isHidden() && !pinned.contains(item)) {
                                candidates.add(element)
                            }
                        }
                        val entries = ArrayList<SuggestionEntry>(CollectionSizes.sizeOrDefault(candidates, 10))
                        val candidateCount = candidates.size
                        var position = 0
                        while (position < candidateCount) {
                            val element = candidates[position]
                            position++
                            val item = element as LauncherItem
                            entries.add(SuggestionEntry(source.origin, item, 6, 1))
                        }
                        // The collector is already held in a local, so the field is cleared before
                        // emit may suspend.
                        receiver = null
                        label = 1
                        if (collector.emit(entries, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
            // Variant 21 feeds the theme flow to a HostCollector for the activity. A resume into
            // label 1 that carries no failure ends in KotlinNothingValueException, so this block
            // ends only by failure or cancellation.
            21 -> {
                val host: LauncherHost = receiver as HomeActivity
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    throw KotlinNothingValueException()
                }
                result.throwOnFailure()
                val themeFlow = (host.themeManager() as ThemeManager).themeFlow
                val collector = HostCollector(3, captured as ThemeApplier, host)
                label = 1
                // The return value of collect isn't used: the block reports itself suspended, and
                // invoke does the same for variants 21 and 22.
                themeFlow.collect(collector, this)
                return suspended
            }
            // Variant 22 is the same as variant 21, but it collects the activity's item state
            // through ObservableState.collect into a HostCollector holding the captured
            // ItemPresenter.
            22 -> {
                val host: LauncherHost = receiver as HomeActivity
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    throw KotlinNothingValueException()
                }
                result.throwOnFailure()
                val flow = (host.itemState() as StateHolder).flow
                val collector = HostCollector(4, host, captured as ItemPresenter)
                label = 1
                ObservableState.collect(flow, collector, this)
                return suspended
            }
            // Variant 23 pins the captured item through the model's repository. The value is
            // setPinned's result, either direct or resumed.
            23 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val repository = (receiver as ItemOptionsModel).repository
                        val item = captured as LauncherItem
                        label = 1
                        return (repository as ItemRepositoryImpl).setPinned(item, true, this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        return result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Variant 24 resolves a color and tints the pen-tool icon with it. It then runs a
            // SuspendBlock with the captured voting controller and that icon on Dispatchers.IO and
            // returns the block's result.
            24 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val context = receiver as Context
                        val color: ResolvedColor = ColorResolver(1).resolve(context, 0)
                        val icon = TintedIcon(context.getDrawable(R.drawable.ic_ip_act_pen_tool), color, 0.0F, null, 12)
                        val dispatcher = Dispatchers.IO
                        val block = SuspendBlock(captured as VotingController, icon, null, 29)
                        // The Context was only needed to build the icon, so it is dropped before
                        // the switch to IO.
                        receiver = null
                        label = 1
                        return ContextSwitch.withContext(dispatcher, block, this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        return result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // These helpers take the unwrapped value and rewrap it themselves before checking it
            // for failure.
            25 -> return invokeVoting(result.value)
            26 -> return invokeQuery(result.value)
            27 -> return invokeSaveOrder(result.value)
            else -> throw IllegalStateException("no such variant: $variant")
        }
    }

    /**
     * Each call runs a new instance from create, so its label starts at 0 and its state isn't
     * shared with other calls.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? {
        val task = create(value, continuation as Continuation<Any?>) as LauncherBackgroundTaskOrphans
        return when (variant) {
            // These blocks never complete normally.
            21, 22 -> {
                task.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            else -> task.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Variants 0, 12, 14, 19, 20 and 24 take invoke's value as their receiver. Variants 4 and 6
     * take none. Other variants from 0 to 28 copy this instance's receiver. For example,
     * create(context, cont) on variant 0 gives a copy with receiver context and the same captured
     * task.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return when (variant) {
            0, 12, 14, 19, 20, 24 -> {
                val task = LauncherBackgroundTaskOrphans(captured, continuation as Continuation<Any?>, variant)
                task.receiver = value
                task
            }
            4, 6 -> LauncherBackgroundTaskOrphans(captured, continuation as Continuation<Any?>, variant)
            in 0..28 -> LauncherBackgroundTaskOrphans(receiver, captured, continuation as Continuation<Any?>, variant)
            else -> LauncherBackgroundTaskOrphans(receiver, captured, continuation as Continuation<Any?>, 29)
        }
    }
}
