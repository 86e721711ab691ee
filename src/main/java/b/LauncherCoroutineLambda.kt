/*
 * Holds the bodies of many small suspend lambdas in one class, with `variant` choosing which body
 * `invokeSuspend` runs: variants 0 to 28 each have their own branch, and any other value runs the
 * last branch. Each body is a resumable state machine. `label` records where to continue after a
 * suspension, `captured` and `receiver` carry the inputs, and some bodies reuse `receiver` to hold
 * a value across a suspension. `invoke` asks `create` for a fresh instance bound to its first
 * argument and completion, then starts it with a successful `Unit` result. The bodies cover batch
 * processing, recent-item feeds, font loading, transactions, overlay exit animation, permission
 * requests, message delivery, shortcut creation, theme preview streams and lock-guarded loading.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package b

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator

import dralalio.launcher.niagarald.NiagaraHost
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.shortcut.ShortcutCreationException
import dralalio.launcher.shortcut.UserCanceledShortcutCreationException
import dralalio.launcher.text.RemoteFont
import dralalio.launcher.text.RemoteFontLoader
import dralalio.launcher.themes.ThemesActivity
import dralalio.launcher.theming.ThemePreview
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.util.exception.VeException

import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicInteger

import ninja.sesame.lib.bridge.v1.SesameFrontend
import ninja.sesame.lib.bridge.v1.SesameShortcut
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambdas of several launcher features, selected by [variant].
 */
class LauncherCoroutineLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body: 0 means not yet started, and each branch gives its own
     * meaning to 1 and 2. A value a branch does not expect makes it throw the "call to 'resume'
     * before 'invoke'" error. Each branch sets this field before it calls a suspending function,
     * so a resumed call lands on the step after that call.
     */
    @JvmField
    var label: Int = 0

    /**
     * Picks the branch in both `invokeSuspend` and `create`, and `create` passes the same number
     * into every new instance, so all copies of one lambda run the same body.
     */
    @JvmField
    val variant: Int

    /**
     * Input fixed at construction and read as `value` inside `invokeSuspend`; its expected type
     * depends on `variant` and matches the cast used in the matching `create` branch.
     */
    @JvmField
    val captured: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Leaves `receiver` null. `create` uses this form for the variants that take their receiver
     * from the `invoke` argument and set it right after construction with `also`, and for variants
     * 16, 18 and 21, which fill `receiver` themselves while running or never need a preset one.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.captured = captured
    }

    /**
     * Sets both inputs at construction; the arity 2 passed to `SuspendLambda` matches the
     * two-argument `invoke`.
     */
    constructor(receiver: Any?, captured: Any?, completion: Continuation<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.receiver = receiver
        this.captured = captured
    }

    /**
     * Runs one step of the chosen body. It returns `COROUTINE_SUSPENDED` when a called suspending
     * function suspended; the coroutine machinery then calls it again with that function's outcome
     * in `result`, and `label` routes execution to the code after the call. Otherwise it returns
     * the body's final value, which is `Unit` for most variants.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        // Every branch reads the captured input through this local; its cast differs per variant.
        val value = captured
        return when (variant) {
            // Hands the captured list and the receiver to `BatchHandler.process`; the body has no
            // other work, so resuming only checks the outcome for failure.
            0 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val handler = receiver as BatchHandler
                        val items = value as ArrayList<*>
                        // Set before the call so that, if `process` suspends, the next entry goes
                        // straight to the failure check in branch 1.
                        label = 1
                        if (BatchHandler.process(handler, items, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                unit
            }
            // Feeds recently used items: queries usage, keeps the items that are not hidden, wraps
            // each in a `ResultEntry` and emits the list. Label 0 starts the query, 1 resumes
            // after it with the usage result, and 2 resumes after the emit.
            1 -> {
                val source = value as RecentItemsSource
                val emitter = receiver as Emitter
                val usage: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val repository = source.usageRepository
                        receiver = emitter
                        label = 1
                        // The numeric arguments are passed to `queryRecent` exactly as written
                        // here; the usage result either comes back directly or arrives later
                        // through `result` in branch 1.
                        usage = UsageQueries.queryRecent(repository, 259200000L, null, 5, this, 2)
                        if (usage === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        usage = result.value
                    }
                    2 -> {
                        result.throwOnFailure()
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Keeps order while dropping hidden items, so an input of three items with the
                // second hidden yields the first and the third.
                val visible = ArrayList<Any?>()
                for (item in (usage as UsageResult).items()) {
                    if (!(item as LauncherItem).isHidden()) {
                        visible.add(item)
                    }
                }
                val entries = ArrayList<Any?>(CollectionUtils.collectionSizeOrDefault(visible, 10))
                for (item in visible) {
                    // Each visible item becomes one entry built with the source's context and the
                    // constants 4 and 1, so the emitted list has exactly as many entries as
                    // `visible`.
                    entries.add(ResultEntry(source.context, item as LauncherItem, 4, 1))
                }
                receiver = null
                label = 2
                if (emitter.emit(entries, this) === suspended) {
                    return suspended
                }
                unit
            }
            // Forwards a view action: collects handler, source, anchor, exception, listener and
            // extras from the action context, takes the current style from the host, and calls
            // `perform` with the captured view and a null in the sixth position.
            2 -> {
                val actionContext = receiver as ViewActionContext
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val handler = actionContext.handler
                        val source = actionContext.source
                        val view = value as View
                        val anchor = actionContext.anchor
                        val exception: VeException? = actionContext.exception
                        // The host must be a `NiagaraHost`; any other type makes this cast throw
                        // before `perform` runs.
                        val style = (actionContext.host as NiagaraHost).currentStyle()
                        val listener = actionContext.listener
                        val extras = actionContext.extras
                        label = 1
                        if (handler.perform(source, view, anchor, exception, style, null, listener, extras, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                unit
            }
            // Loads the captured remote font through the request's loader and returns the loaded
            // value as the lambda's result, unlike most variants, which return `Unit`.
            3 -> {
                val loaded: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val loader = (receiver as FontLoadRequest).loader
                        val font = value as RemoteFont
                        label = 1
                        loaded = (loader as RemoteFontLoader).load(font, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        // On resume the loader's outcome arrives wrapped in a `ResultBox`, so the
                        // inner value is taken out before the shared check below.
                        loaded = (result.value as ResultBox).value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Treats the loaded value as a `Result` record, so if the loader produced a
                // failure it is rethrown here instead of being returned as data.
                Result<Any?>(loaded).throwOnFailure()
                loaded
            }
            // Runs the captured two-argument function with the receiver scope as its first
            // argument and this lambda as its continuation, which makes the inner block's
            // suspensions suspend this one too.
            4 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = receiver as CoroutineScope
                        val block = value as Function2<Any?, Any?, Any?>
                        label = 1
                        if (block.invoke(scope, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                unit
            }
            // Pushes a snapshot's items to the store only when the snapshot is out of date; if
            // `syncedVersion` equals `currentVersion` nothing is called and the body ends at once
            // with `Unit`.
            5 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val snapshot = receiver as SyncSnapshot
                        if (snapshot.syncedVersion != snapshot.currentVersion) {
                            val coordinator = value as SyncCoordinator
                            val store = coordinator.store
                            val items = snapshot.items
                            // The callback gets both the coordinator and the snapshot, so the
                            // store can report back about this exact snapshot.
                            val callback = SyncCallbackLambda(14, coordinator, snapshot)
                            label = 1
                            if ((store as ItemStoreImpl).update(items, callback, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                unit
            }
            // Runs the captured transaction block while holding a reference on the scope's
            // `TransactionElement`. The count goes up once on entry and down once on every exit,
            // normal or failing. The scope's context must contain a `TransactionElement`, since a
            // missing one makes the cast throw before the count changes.
            6 -> {
                val transaction: TransactionElement
                var outcome: Any? = null
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        transaction = (receiver as CoroutineScope).coroutineContext
                            .get(TransactionElement.KEY) as TransactionElement
                        // For example, a count of 0 becomes 1 here and returns to 0 when the block
                        // finishes; any other holder's references are added on top of that.
                        transaction.refCount.incrementAndGet()
                        try {
                            val block = value as TransactionBlock
                            // Keeps the transaction in `receiver` across the block's suspension,
                            // because branch 1 has to decrement the same element's count.
                            receiver = transaction
                            label = 1
                            outcome = block.execute(this)
                            if (outcome === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            // On failure the count is released first. The original error is
                            // rethrown while the count stays at or above zero, but a drop below
                            // zero is reported as a release error in its place.
                            if (transaction.refCount.decrementAndGet() >= 0) {
                                throw e
                            }
                            throw IllegalStateException("Transaction was never started or was already released.")
                        }
                    }
                    1 -> {
                        transaction = receiver as TransactionElement
                        try {
                            result.throwOnFailure()
                            outcome = result.value
                        } catch (e: Throwable) {
                            if (transaction.refCount.decrementAndGet() >= 0) {
                                throw e
                            }
                            throw IllegalStateException("Transaction was never started or was already released.")
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Normal completion releases the reference; a drop to -1 here means the count was
                // already released, and in that case the block's result is not returned.
                if (transaction.refCount.decrementAndGet() < 0) {
                    throw IllegalStateException("Transaction was never started or was already released.")
                }
                outcome
            }
            // Plays an exit animation on the overlay view (fade to alpha 0 and scale to 0.8 on
            // both axes over 250 ms with the `EXIT` interpolator), waits for it to end, and then
            // removes the view from the activity's root layout.
            7 -> {
                val overlay = receiver as OverlayHolder
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val animator: ViewPropertyAnimator = (overlay.view as View).animate().alpha(0.0f)
                            .setInterpolator(Interpolators.EXIT)
                            .setDuration(250L).scaleX(0.8f).scaleY(0.8f)
                        label = 1
                        // Waiting here means the view is removed only after the animation
                        // finishes, so it stays visible while it fades.
                        if (AnimatorAwait.await(animator, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val container: ViewGroup? = (value as HomeActivity).rootLayout
                // Assumes rootLayout is non-null once the animation is done; a null container
                // throws here.
                container!!.removeView(overlay.view as View)
                unit
            }
            // Runs the captured query string through the view model's repository and collects the
            // flow it returns. Label 0 starts the query, 1 resumes with the flow, and 2 resumes
            // after collection ends.
            8 -> {
                val viewModel = receiver as QueryViewModel
                val flow: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val repository = viewModel.repository
                        val query = value as String
                        label = 1
                        // The repository must be non-null; a null one throws here before any query
                        // starts.
                        flow = repository!!.query(query, this)
                        if (flow === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        flow = result.value
                    }
                    2 -> {
                        result.throwOnFailure()
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Each collected value goes to a collector bound to the view model, so the results
                // reach the model and not this lambda.
                val collector = CollectorLambda(11, viewModel)
                label = 2
                if ((flow as FlowSource).collect(collector, this) === suspended) {
                    return suspended
                }
                unit
            }
            // Asks for the contacts permission; when it is granted, turns on contact search in
            // preferences, refreshes the settings and copies the panel section's current state
            // into the search section's `restoredState`. A denial ends the body with nothing
            // changed.
            9 -> {
                val settings = receiver as ContactSearchSettings
                val granted: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val permissions = settings.permissions
                        label = 1
                        granted = (permissions as ActivityPermissionRequester)
                            .requestPermission("android.permission.READ_CONTACTS", this)
                        if (granted === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        granted = result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The permission result must be a `Boolean`; only `true` enables the setting.
                if (granted as Boolean) {
                    val editor: SharedPreferences.Editor = settings.preferences.edit()
                    editor.putBoolean("dralalio.launcher.key.ENABLE_CONTACT_SEARCH", true)
                    // `apply` writes the change in the background, so `refresh` runs without
                    // waiting for the write to reach disk.
                    editor.apply()
                    settings.refresh()
                    val section = (settings.sectionProvider as SearchSectionProvider).section()
                    // When the settings have no search section, the state copy is skipped; when
                    // the panel has no section, `restoredState` is set to null.
                    if (section != null) {
                        val panelSection = ((value as SearchPanel).sectionProvider as PanelSectionProvider).section()
                        section.restoredState = panelSection?.currentState()
                    }
                }
                unit
            }
            // Launches the request's item with the captured launch options and `false` as the
            // third argument; the body waits for the launch to finish and then ends.
            10 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val request = receiver as ItemActionRequest
                        val launcher = request.launcher
                        val item = request.item
                        val options = value as LaunchOptions
                        label = 1
                        if ((launcher as ItemLauncherImpl).launch(item, options, false, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                unit
            }
            // Resolves a request's identifier to a target and launches the resolver's item with
            // it. Label 0 starts the lookup, 1 resumes with its result, and 2 resumes after the
            // launch.
            11 -> {
                val request = value as TargetRequest
                val resolver = receiver as TargetResolver
                val target: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val lookup = resolver.lookup
                        val identifier = request.identifier
                        label = 1
                        target = lookup.find(identifier, this)
                        if (target === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        target = result.value
                    }
                    2 -> {
                        result.throwOnFailure()
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null lookup result does not launch anything: a fallback built from the request
                // is run through the resolver's UI handle, and the body ends.
                val resolved = target as ResolvedTarget?
                if (resolved == null) {
                    LauncherUtils.runOn(resolver.uiHandle, FallbackLambda(27, request))
                    return unit
                }
                // The resolver is dismissed before the launch starts, and only on the path where a
                // target was found.
                resolver.dismiss()
                val launcher = resolver.launcher
                val item = resolver.item
                // The options carry the resolved target and a null second argument, and the launch
                // is awaited under label 2.
                val options = LaunchOptions(resolved, null)
                label = 2
                if ((launcher as ItemLauncherImpl).launch(item, options, false, this) === suspended) {
                    return suspended
                }
                unit
            }
            // Feeds recently used apps. It asks the Sesame frontend for recent apps when the
            // bridge is available, maps each component name to an app id, looks up each item,
            // drops missing or pinned ones, and emits one entry per remaining item. All of this
            // runs in one step, so only the emit can suspend.
            12 -> {
                val source = value as RecentAppsSource
                val emitter = receiver as Emitter
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // The pinned list is read once, before the lookups, so every candidate is
                        // checked against the same set.
                        val pinned = (source.appModel as AppModel).pinnedItems.snapshot() as List<Any?>
                        val bridge = source.sesameBridge as SesameBridgeImpl
                        // With the bridge unavailable the id list stays empty, and an empty list
                        // of entries is still emitted.
                        var appIds: Iterable<*> = EmptyListHolder.INSTANCE
                        if (bridge.isAvailable()) {
                            val recentApps = SesameFrontend.getRecentApps(4)
                            val serial = (bridge.user as UserInfo).serialNumber
                            val ids = ArrayList<Any?>()
                            for (shortcut in recentApps as Iterable<SesameShortcut>) {
                                val componentName = shortcut.componentName
                                // `unflattenFromString` returns null for a string without a "/"
                                // separator, so such shortcuts produce no id; the found ids are
                                // looked up by the bridge user's serial number, package and class.
                                val name = if (componentName != null) ComponentName.unflattenFromString(componentName) else null
                                val id: Int? = if (name != null) {
                                    // An id comes back only when the repository knows this
                                    // activity for this user serial; a null result is skipped.
                                    bridge.database.getActivityRepository().findAppId(serial, name.packageName, name.className)
                                } else {
                                    null
                                }
                                if (id != null) {
                                    ids.add(id)
                                }
                            }
                            appIds = ids
                        }
                        val items = ArrayList<Any?>()
                        // Ids keep the order given by the frontend, so the entries follow the same
                        // order; an item that is pinned or not found leaves no gap.
                        for (number in appIds as Iterable<Number>) {
                            var item = (source.itemRepository as ItemRepository).findItem(number.toInt(), true)
                            if (item == null || pinned.contains(item)) {
                                item = null
                            }
                            if (item != null) {
                                items.add(item)
                            }
                        }
                        val copy = ArrayList<Any?>(items)
                        val entries = ArrayList<Any?>(CollectionUtils.collectionSizeOrDefault(copy, 10))
                        for (item in copy) {
                            // Entries use the constants 1 and 1, unlike the 4 and 1 used in
                            // variant 1's recent-item entries.
                            entries.add(ResultEntry(source.context, item as LauncherItem, 1, 1))
                        }
                        receiver = null
                        label = 1
                        if (emitter.emit(entries, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                unit
            }
            // Feeds recent app shortcuts from the Sesame frontend when the bridge is available,
            // converting each one to a shortcut item; shortcuts that fail to convert are skipped.
            // When the bridge is unavailable the emitted list is empty.
            13 -> {
                val source = value as RecentShortcutsSource
                val bridge = source.sesameBridge as SesameBridge
                val emitter = receiver as Emitter
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val shortcuts: Iterable<*> = if ((bridge as SesameBridgeImpl).isAvailable()) {
                            // The arguments null, true and 3 are passed to the frontend as
                            // written.
                            SesameFrontend.getRecentAppShortcuts(null, true, 3)
                        } else {
                            EmptyListHolder.INSTANCE
                        }
                        val entries = ArrayList<Any?>()
                        for (shortcut in shortcuts as Iterable<SesameShortcut>) {
                            val shortcutItem: ShortcutItem? = (bridge as SesameBridgeImpl).toShortcutItem(shortcut)
                            val entry = if (shortcutItem != null) {
                                ResultEntry(source.context as Context, shortcutItem, 1, 1)
                            } else {
                                null
                            }
                            if (entry != null) {
                                entries.add(entry)
                            }
                        }
                        receiver = null
                        label = 1
                        if (emitter.emit(entries, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                unit
            }
            // Updates the data store with a transform built from the captured key. An
            // `IOException`, whether thrown while starting the update or delivered on resume, ends
            // the body with `Unit` and is not rethrown; other failures still propagate.
            14 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        try {
                            val dataStore = (receiver as UpdateRepository).dataStore
                            val key = value as String
                            // The transform is wrapped in a suspend lambda because `updateData`
                            // takes a suspending transform.
                            val transform = TransformLambda(key, null, 1)
                            label = 1
                            if (dataStore.updateData(SuspendTransformLambda(transform, null, 4), this) === suspended) {
                                return suspended
                            }
                        } catch (e: IOException) {
                            e.toString()
                        }
                    }
                    1 -> {
                        try {
                            result.throwOnFailure()
                        } catch (e: IOException) {
                            e.toString()
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                unit
            }
            // Sends messages built from the captured pending list to the bridge's messenger, but
            // only after checking the registered connections. Messages that cannot be delivered
            // are put on the bridge's pending queue.
            15 -> {
                val pending = value as ArrayList<*>
                val bridge = receiver as MessageBridge
                // The queue is read before any suspension, so it is the same deque on both the
                // first entry and the resumed entry.
                val queue = bridge.pendingMessages as LinkedBlockingDeque<Message>
                val connections: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val registry = ConnectionRegistry.INSTANCE
                        label = 1
                        connections = registry.connections(this)
                        if (connections === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        connections = result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // When the map is empty or every client is dead, nothing is built, sent or queued
                // for this call.
                val map = connections as Map<*, *>
                // Messages are only sent while at least one client is alive.
                if (!map.isEmpty() && map.values.any { (it as ClientRecord).connection.isAlive() }) {
                    // Builds up to two messages, of kinds 2 and 1, drops the ones that come back
                    // null, and sorts the rest with the comparator, so zero, one or two messages
                    // are sent in sorted order.
                    val messages = ListOps.sortedWith(
                        ListOps.filterNotNull(
                            ArrayOps.asList(
                                arrayOf<Message?>(
                                    MessageBridge.buildMessage(bridge, pending, 2),
                                    MessageBridge.buildMessage(bridge, pending, 1)
                                )
                            )
                        ),
                        ComparatorLambda(10)
                    ) as List<Message>
                    for (message in messages) {
                        // The messenger is read again for each message, so a value that changes
                        // between sends is picked up.
                        val messenger = bridge.messenger as Messenger?
                        if (messenger != null) {
                            try {
                                messenger.send(message)
                            } catch (e: RemoteException) {
                                // A failed send puts the message on the tail of the queue with
                                // `offer`, so a later sender can retry it in order; the returned
                                // size is not used.
                                if (queue.offer(message)) {
                                    queue.size
                                }
                            }
                            continue
                        }
                        // With no messenger at all, every message goes straight to the queue.
                        if (queue.offer(message)) {
                            queue.size
                        }
                    }
                }
                unit
            }
            // Reads the first value of the holder's preference data and replaces the holder's
            // snapshot with a copy of it marked `true`; the holder is kept in `receiver` across
            // the suspension.
            16 -> {
                val holder: PreferencesHolder
                val first: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        holder = value as PreferencesHolder
                        val data = holder.dataStore.data()
                        receiver = holder
                        label = 1
                        first = FlowOps.first(data, this)
                        if (first === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        holder = receiver as PreferencesHolder
                        result.throwOnFailure()
                        first = result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val entries = (first as PreferenceSnapshot).asMap()
                // Copying into a `LinkedHashMap` keeps the entries' order and separates the new
                // snapshot from the map that was read.
                val copy = LinkedHashMap(entries)
                PreferencesHolder.replaceSnapshot(holder, PreferenceSnapshot(copy, true))
                unit
            }
            // Creates an item of kind 11 from the captured intent using a shortcut builder, then
            // registers the created item in the app model's shortcut registry. A
            // `ShortcutCreationException` at any step ends the body quietly with `Unit`.
            17 -> {
                val installer = receiver as ShortcutInstaller
                var created: Any? = null
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        try {
                            val intent = value as Intent
                            label = 1
                            val repository = installer.itemStore
                            // The builder gets the intent, `true` and the installer, so the
                            // repository can build the shortcut while it creates the item.
                            val builder = ShortcutBuildLambda(intent, true, installer, 2)
                            created = (repository as ItemRepository).createItem(11, builder, this)
                            if (created === suspended) {
                                return suspended
                            }
                        } catch (e: ShortcutCreationException) {
                            return unit
                        }
                    }
                    1 -> {
                        try {
                            result.throwOnFailure()
                            created = result.value
                        } catch (e: ShortcutCreationException) {
                            return unit
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val item = created as CreatedItem
                    val registry = (installer.appModel as AppModel).shortcutRegistry
                    registry.register(item)
                } catch (e: ShortcutCreationException) {
                }
                unit
            }
            // Loads a screen's shortcuts on the IO dispatcher, then stores them on the screen and
            // refreshes it back in this coroutine's context.
            18 -> {
                val screen = value as ShortcutScreen
                val target: ShortcutScreen
                val loaded: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val dispatcher = IoDispatcher.INSTANCE
                        val loader = LoadShortcutsLambda(screen, null, 1)
                        // The screen is kept in `receiver` so branch 1 can find it again after
                        // `withContext` resumes.
                        receiver = screen
                        label = 1
                        loaded = ContextSwitch.withContext(dispatcher, loader, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                        target = screen
                    }
                    1 -> {
                        target = receiver as ShortcutScreen
                        result.throwOnFailure()
                        loaded = result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The list is assigned before `refresh`, so the refresh sees the new shortcuts.
                target.shortcuts = loaded as List<Nothing>
                screen.refresh()
                unit
            }
            // Creates a shortcut for the target's item and places it at the screen's target. A
            // user cancel ends the body silently, while any other `ShortcutCreationException` is
            // reported through the result callback with a null result.
            19 -> {
                val screen = receiver as ShortcutScreen
                var created: Any? = null
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        try {
                            val creator = screen.creator
                            val item = (value as ShortcutTarget).item
                            val registry = screen.registry
                            label = 1
                            created = (creator as ShortcutInstaller).createShortcut(item, registry, this)
                            if (created === suspended) {
                                return suspended
                            }
                        } catch (e: UserCanceledShortcutCreationException) {
                            return unit
                        } catch (e: ShortcutCreationException) {
                            (screen.resultCallback as ResultCallback).onResult(null, e)
                            return unit
                        }
                    }
                    1 -> {
                        try {
                            result.throwOnFailure()
                            created = result.value
                        } catch (e: UserCanceledShortcutCreationException) {
                            return unit
                        } catch (e: ShortcutCreationException) {
                            (screen.resultCallback as ResultCallback).onResult(null, e)
                            return unit
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val item = created as CreatedItem
                    // Placement failures follow the same rule as creation failures: a cancel is
                    // ignored and any other creation error goes to the callback.
                    screen.placement().place(item, screen.target)
                } catch (e: UserCanceledShortcutCreationException) {
                } catch (e: ShortcutCreationException) {
                    (screen.resultCallback as ResultCallback).onResult(null, e)
                }
                unit
            }
            // Starts a suggestion run for the captured query on the receiver scope and returns
            // what `suggest` returns as the lambda's result.
            20 -> {
                val scope = receiver as SuggestionScope
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val query = value as String
                        receiver = null
                        label = 1
                        (scope as SuggestionScopeImpl).suggest(query)
                    }
                    1 -> {
                        result.throwOnFailure()
                        result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Drains a channel one item at a time through the worker's action until the worker's
            // pending counter reaches zero. The counter must be above zero on entry, or the check
            // fails at once. Label 1 resumes after `receive`, with the action kept in `receiver`;
            // label 2 resumes after the action.
            21 -> {
                val worker = value as SerialWorker
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        if (((worker.counter as CounterBox).value as AtomicInteger).get() <= 0) {
                            throw IllegalStateException("Check failed.")
                        }
                    }
                    1 -> {
                        val action = receiver as SuspendAction
                        result.throwOnFailure()
                        receiver = null
                        label = 2
                        if (action.invoke(result.value, this) === suspended) {
                            return suspended
                        }
                        // Each handled item lowers the counter by one, and the loop ends as soon
                        // as it reaches zero, so a counter of 3 with no new additions ends after
                        // the third item.
                        if (((worker.counter as CounterBox).value as AtomicInteger).decrementAndGet() == 0) {
                            return unit
                        }
                    }
                    2 -> {
                        result.throwOnFailure()
                        if (((worker.counter as CounterBox).value as AtomicInteger).decrementAndGet() == 0) {
                            return unit
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Handles queued items one at a time until the pending count drops to zero.
                while (true) {
                    // Checked before every receive, so a cancelled job stops the loop before it
                    // takes the next item.
                    JobChecks.ensureActive((worker.job as JobHolder).job)
                    val action = worker.action as SuspendAction
                    val channel = worker.channel as ReceiveChannelLike
                    // Stored so that, if `receive` suspends, branch 1 can run the same action on
                    // the item that arrives.
                    receiver = action
                    label = 1
                    val next = channel.receive(this)
                    if (next === suspended) {
                        return suspended
                    }
                    // Cleared before running the action, because the label 2 path only needs the
                    // worker's counter.
                    receiver = null
                    label = 2
                    if (action.invoke(next, this) === suspended) {
                        return suspended
                    }
                    if (((worker.counter as CounterBox).value as AtomicInteger).decrementAndGet() == 0) {
                        return unit
                    }
                }
            }
            // Plays the panel state's transition on the captured view, if there is one, and closes
            // the panel afterwards when `closeWhenDone` is set; with no transition the close check
            // runs right away.
            22 -> {
                val panel = receiver as SearchPanel
                val state = panel.panelState
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val transition = state.transition
                        if (transition != null) {
                            val view = value as View
                            label = 1
                            if (transition.play(panel, view, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (state.closeWhenDone) {
                    panel.close()
                }
                unit
            }
            // Forwards values from a state source to the receiver's emitter through a forwarding
            // collector. It starts collection, returns `COROUTINE_SUSPENDED` whatever `collect`
            // returns, and treats a later resume as a failure or an impossible completion.
            23 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    // The collection never completes normally.
                    throw KotlinNothingValueException()
                }
                result.throwOnFailure()
                val emitter = receiver as Emitter
                // The reference holder is shared with the collector, which can keep a value in it
                // between collected items.
                val ref = ObjectRef()
                val source: CollectableSource = value as StateSource
                val collector = ForwardingLambda(ref, emitter, 8)
                label = 1
                source.collect(collector, this)
                suspended
            }
            // Turns on batching of silent notifications in preferences, asking for the
            // notification permission only when needed. With an active listener session it only
            // updates the state; when the SDK needs no permission it enables the setting directly;
            // otherwise it asks, and a denial changes nothing.
            24 -> {
                val controller = value as NotificationSettingsController
                val granted: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        if ((receiver as NotificationListener).activeSession != null) {
                            controller.updateState()
                            return unit
                        }
                        if (!SdkLevels.NOTIFICATION_PERMISSION_REQUIRED) {
                            controller.updateState()
                            // `updateState` runs both before and after the write, so the
                            // controller reflects the state on each side of the change.
                            LauncherUtils.putBoolean(controller.preferences,
                                "dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", true)
                            controller.updateState()
                            return unit
                        }
                        val permissions = controller.permissions
                        label = 1
                        // The granted value arrives directly or through `result` in branch 1, and
                        // it must be a `Boolean`.
                        granted = (permissions as ActivityPermissionRequester)
                            .requestPermission("android.permission.POST_NOTIFICATIONS", this)
                        if (granted === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        granted = result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (!(granted as Boolean)) {
                    return unit
                }
                controller.updateState()
                LauncherUtils.putBoolean(controller.preferences,
                    "dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", true)
                controller.updateState()
                unit
            }
            // Emits a state event built from 2, 6 and null, and only after that emit completes
            // saves the captured string under the `SYSTEM_STATE` key; a failed emit skips the
            // save.
            25 -> {
                val store = receiver as SystemStateStore
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val events = store.events
                        val event = StateEvent(2, 6, null)
                        label = 1
                        if (events.emit(event, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val state = value as String
                val editor: SharedPreferences.Editor = store.preferences.edit()
                editor.putString("dralalio.launcher.key.SYSTEM_STATE", state)
                editor.apply()
                unit
            }
            // Opens the receiver item in the captured themes activity and waits for that to
            // finish.
            26 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val item = receiver as LauncherItem
                        val activity = value as ThemesActivity
                        label = 1
                        if (item.openIn(activity, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                unit
            }
            // Opens a stream from the provider and hands it to the theme preview's decoder, then
            // closes it. On failure `closeFinally` gets the error and the original error is
            // rethrown after the close; on success it gets null.
            27 -> {
                val opened: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val provider = receiver as StreamProvider
                        label = 1
                        opened = provider.open(this)
                        if (opened === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        opened = result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val closeable = opened as Closeable
                val preview = value as ThemePreview
                try {
                    // The opened value must be an `InputStream`; a failed cast also goes through
                    // the close-and-rethrow path.
                    val stream = closeable as InputStream
                    preview.decoder.setStream(stream)
                } catch (e: Throwable) {
                    try {
                        throw e
                    } finally {
                        CloseableUtils.closeFinally(closeable, e)
                    }
                }
                CloseableUtils.closeFinally(closeable, null)
                unit
            }
            // Applies the captured theme through the settings' theme manager with `true` as the
            // second argument, and waits for the apply to finish.
            28 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val manager = (receiver as ThemeSettings).themeManager.value as ThemeManager
                        val theme = value as ThemeSpec
                        label = 1
                        if (manager.applyTheme(theme, true, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                unit
            }
            else -> {
                // Runs the loader while holding the captured lock and releases the lock on every
                // exit: after a successful load, after a failed load on either entry, and after a
                // failed set cast, in each case once before returning or rethrowing.
                val lock = value as ReleasableLock
                var loaded: Any? = null
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        try {
                            val loader = receiver as SetLoader
                            label = 1
                            // The lock is released only in this branch's own paths, so a suspended
                            // load keeps the lock held until it resumes.
                            loaded = SetLoader.load(loader, this)
                            if (loaded === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            lock.release()
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            result.throwOnFailure()
                            loaded = result.value
                        } catch (e: Throwable) {
                            lock.release()
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    // The loaded value is only checked to be a set.
                    loaded as Set<*>
                } catch (e: Throwable) {
                    lock.release()
                    throw e
                }
                lock.release()
                unit
            }
        }
    }

    /**
     * Builds a new instance through `create` and runs its first step, returning either its result
     * or `COROUTINE_SUSPENDED`. The type expected of `p1` depends on the variant, and `p2` must be
     * the caller's continuation.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            // These variants need an emitter as the first argument; `create` stores it as the new
            // instance's receiver.
            1, 12, 13 -> {
                val emitter = p1 as Emitter
                (create(emitter, p2 as Continuation<Any?>) as LauncherCoroutineLambda)
                    .invokeSuspend(Result.success(Unit))
            }
            20 -> {
                val scope = p1 as SuggestionScope
                (create(scope, p2 as Continuation<Any?>) as LauncherCoroutineLambda)
                    .invokeSuspend(Result.success(Unit))
            }
            23 -> {
                val emitter = p1 as Emitter
                (create(emitter, p2 as Continuation<Any?>) as LauncherCoroutineLambda)
                    .invokeSuspend(Result.success(Unit))
                // Always reports suspension, matching variant 23's body, which never finishes in
                // its first step.
                COROUTINE_SUSPENDED
            }
            else -> {
                // The first argument must be a `CoroutineScope` here, even for variants whose
                // `create` ignores it, because the cast runs first.
                val scope = p1 as CoroutineScope
                (create(scope, p2 as Continuation<Any?>) as LauncherCoroutineLambda)
                    .invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * Returns a fresh instance with `label` at 0, so every call starts from the beginning and
     * never shares progress with this one. Most variants copy this instance's receiver and
     * captured value; variants 1, 4, 6, 12, 13, 20 and 23 take `value` as the new receiver
     * instead.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (variant) {
            0 -> LauncherCoroutineLambda(receiver as BatchHandler, captured as ArrayList<*>, completion as Continuation<Any?>, 0)
            1 -> LauncherCoroutineLambda(captured as RecentItemsSource, completion as Continuation<Any?>, 1).also { it.receiver = value }
            2 -> LauncherCoroutineLambda(receiver as ViewActionContext, captured as View, completion as Continuation<Any?>, 2)
            3 -> LauncherCoroutineLambda(receiver as FontLoadRequest, captured as RemoteFont, completion as Continuation<Any?>, 3)
            4 -> LauncherCoroutineLambda(captured as Function2<Any?, Any?, Any?>, completion as Continuation<Any?>, 4).also { it.receiver = value }
            5 -> LauncherCoroutineLambda(receiver as SyncSnapshot, captured as SyncCoordinator, completion as Continuation<Any?>, 5)
            6 -> LauncherCoroutineLambda(captured as TransactionBlock, completion as Continuation<Any?>, 6).also { it.receiver = value }
            7 -> LauncherCoroutineLambda(receiver as OverlayHolder, captured as HomeActivity, completion as Continuation<Any?>, 7)
            8 -> LauncherCoroutineLambda(receiver as QueryViewModel, captured as String, completion as Continuation<Any?>, 8)
            9 -> LauncherCoroutineLambda(receiver as ContactSearchSettings, captured as SearchPanel, completion as Continuation<Any?>, 9)
            10 -> LauncherCoroutineLambda(receiver as ItemActionRequest, captured as LaunchOptions, completion as Continuation<Any?>, 10)
            11 -> LauncherCoroutineLambda(receiver as TargetResolver, captured as TargetRequest, completion as Continuation<Any?>, 11)
            12 -> LauncherCoroutineLambda(captured as RecentAppsSource, completion as Continuation<Any?>, 12).also { it.receiver = value }
            13 -> LauncherCoroutineLambda(captured as RecentShortcutsSource, completion as Continuation<Any?>, 13).also { it.receiver = value }
            14 -> LauncherCoroutineLambda(receiver as UpdateRepository, captured as String, completion as Continuation<Any?>, 14)
            15 -> LauncherCoroutineLambda(receiver as MessageBridge, captured as ArrayList<*>, completion as Continuation<Any?>, 15)
            // Variants 16, 18 and 21 use the one-input constructor, so the new instance starts
            // with a null receiver.
            16 -> LauncherCoroutineLambda(captured as PreferencesHolder, completion as Continuation<Any?>, 16)
            17 -> LauncherCoroutineLambda(receiver as ShortcutInstaller, captured as Intent, completion as Continuation<Any?>, 17)
            18 -> LauncherCoroutineLambda(captured as ShortcutScreen, completion as Continuation<Any?>, 18)
            19 -> LauncherCoroutineLambda(receiver as ShortcutScreen, captured as ShortcutTarget, completion as Continuation<Any?>, 19)
            20 -> LauncherCoroutineLambda(captured as String, completion as Continuation<Any?>, 20).also { it.receiver = value }
            21 -> LauncherCoroutineLambda(captured as SerialWorker, completion as Continuation<Any?>, 21)
            22 -> LauncherCoroutineLambda(receiver as SearchPanel, captured as View, completion as Continuation<Any?>, 22)
            23 -> LauncherCoroutineLambda(captured as StateSource, completion as Continuation<Any?>, 23).also { it.receiver = value }
            24 -> LauncherCoroutineLambda(receiver as NotificationListener,
                captured as NotificationSettingsController, completion as Continuation<Any?>, 24)
            25 -> LauncherCoroutineLambda(receiver as SystemStateStore, captured as String, completion as Continuation<Any?>, 25)
            26 -> LauncherCoroutineLambda(receiver as LauncherItem, captured as ThemesActivity, completion as Continuation<Any?>, 26)
            27 -> LauncherCoroutineLambda(receiver as StreamProvider, captured as ThemePreview, completion as Continuation<Any?>, 27)
            // Any variant number not listed here becomes 29, which runs the lock-guarded loader
            // branch.
            28 -> LauncherCoroutineLambda(receiver as ThemeSettings, captured as ThemeSpec, completion as Continuation<Any?>, 28)
            else -> LauncherCoroutineLambda(receiver as SetLoader, captured as ReleasableLock, completion as Continuation<Any?>, 29)
        }
    }
}
