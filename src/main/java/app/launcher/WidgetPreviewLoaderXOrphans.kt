/*
 * Holds many unrelated suspend blocks in one SuspendLambda class, each a state machine chosen by
 * kind. invoke casts its argument, create builds a fresh instance of the same kind from this one's
 * captured slots (for some kinds putting the argument into a kind-specific slot), and
 * invokeSuspend runs that instance's branch starting from Unit. Each branch reads label to find
 * where it resumes; most park what later steps need in primary, secondary or tertiary before a
 * call that may return COROUTINE_SUSPENDED and read it back when resumed. Kinds 22 and 23 are
 * handed to copyWallpaperFile and observeTables, and a kind without its own branch runs the
 * foreground-info block, which create builds as kind 26.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.launcher

import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.work.impl.workers.ConstraintTrackingWorker
import dralalio.launcher.R
import dralalio.launcher.icon.anycon_voting.AppVoteRecord
import dralalio.launcher.shortcut.AddItemActivity
import dralalio.launcher.theming.WallpaperStorage
import dralalio.launcher.theming.wallpapers.WallpaperInfo
import java.util.Objects
import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Collections
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.HttpsURLConnection
import org.json.JSONException
import org.json.JSONObject
import kotlin.coroutines.EmptyCoroutineContext
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The suspend blocks that a shrinker had merged into [WidgetPreviewLoader] beside its widget preview and that
 * no caller on the start's path builds; [kind] selects the block and the slot fields hold its captured values
 * and the state kept across suspensions. The live block (a [ScopedTask]'s refresh) is in [WidgetPreviewLoaderX].
 */
class WidgetPreviewLoaderXOrphans : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point within the current kind's branch: 0 before the first run, then the number of
     * the suspending call being waited on; a value the branch doesn't use makes it throw.
     */
    @JvmField
    var label: Int = 0

    /**
     * Chooses the branch in invokeSuspend, invoke and create; set once by the constructor.
     */
    @JvmField
    val kind: Int

    /**
     * General slot whose content depends on kind (the lock for 17, the JSON settings for 15, the
     * ValueSink for 1); several branches also reuse it for state kept across a suspension.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Captured value that never changes after construction; create passes it to each copy, and
     * kind 10 uses it as the value a reset sets.
     */
    @JvmField
    val subject: Any?

    @JvmField
    var secondary: Any? = null

    /**
     * General slot, often used to carry a value across a suspension and cleared once that value is
     * no longer needed, so the block stops holding it.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Builds kind 17: primary holds the lock to take and subject the block to run while holding
     * it.
     */
    constructor(lock: GuardLock?, block: Function2<Any?, Any?, Any?>?, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 17
        primary = lock
        subject = block as SuspendLambda?
    }

    /**
     * Builds kind 9: primary holds the ObjectHolder keeping the latest value and subject the sink
     * it is emitted to.
     */
    constructor(holder: ObjectHolder?, sink: ValueSink?, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 9
        primary = holder
        subject = sink
    }

    /**
     * Builds a block whose only captured value is subject; create then sets the invoke argument
     * into primary for kinds 1 and 15.
     */
    constructor(subjectValue: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        subject = subjectValue
    }

    /**
     * Used by kinds 3, 10, 14, 18, 19, 21, 22 and 23; for 10, 14, 18, 19, 21 and 23 create then
     * puts the invoke argument into tertiary.
     */
    constructor(
        secondaryValue: Any?,
        primaryValue: Any?,
        subjectValue: Any?,
        completion: Continuation<Any?>?,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        secondary = secondaryValue
        primary = primaryValue
        subject = subjectValue
    }

    /**
     * Fills all four slots, in tertiary, secondary, primary, subject order; create uses it for the
     * kinds whose values are all captured up front and which ignore the invoke argument.
     */
    constructor(
        tertiaryValue: Any?,
        secondaryValue: Any?,
        primaryValue: Any?,
        subjectValue: Any?,
        completion: Continuation<Any?>?,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        tertiary = tertiaryValue
        secondary = secondaryValue
        primary = primaryValue
        subject = subjectValue
    }

    /**
     * Kind 23. Registers tableIds with the registry's counter; when onAdded returns true it first
     * acquires a database context and runs a SyncTask in it, then hands a TableChangeEmitter
     * feeding the sink to registry.changes.observe. It returns COROUTINE_SUSPENDED or throws, and
     * failures while observing or a resume at step 3 go through onRemoved(tableIds) before being
     * rethrown.
     */
    private fun observeTables(result: Any?): Any? {
        val tableIds = primary as IntArray
        val registry = secondary as TableObserverRegistry
        val step = label
        val suspended: Any = COROUTINE_SUSPENDED
        var synced = result
        lateinit var sink: ValueSink
        prepared@ do {
            syncDone@ do {
                // Resume points: 1 after the database context is acquired, 2 after the sync task,
                // 3 after observe; any other value throws.
                if (step != 0) {
                    if (step != 1) {
                        if (step != 2) {
                            if (step != 3) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            try {
                                Result<Any?>(result).throwOnFailure()
                                // A resume at step 3 ends in a throw either way: a failure is
                                // rethrown and a value becomes KotlinNothingValueException, each
                                // after onRemoved undoes the earlier onAdded.
                                throw KotlinNothingValueException()
                            } catch (e: Throwable) {
                                registry.tableCounter.onRemoved(tableIds)
                                throw e
                            }
                        }
                        sink = tertiary as ValueSink
                        Result<Any?>(result).throwOnFailure()
                        break@syncDone
                    }
                    sink = tertiary as ValueSink
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    sink = tertiary as ValueSink
                    // When onAdded returns false, the database context and the SyncTask are
                    // skipped and observation starts at once.
                    if (!registry.tableCounter.onAdded(tableIds)) {
                        break@prepared
                    }
                    val database = registry.database
                    // The sink is parked in tertiary across the acquire and the sync task so the
                    // resumed run can restore it.
                    tertiary = sink
                    label = 1
                    val acquired: Any? = DatabaseContexts.acquire(database, false, this)
                    if (acquired === suspended) {
                        return suspended
                    }
                    synced = acquired
                }
                // With the acquired context, the SyncTask built with the registry runs inside it;
                // step 2 resumes at the observe below.
                val taskContext = synced as TaskContext
                val task = SyncTask(registry, null, 16)
                tertiary = sink
                label = 2
                if (ContextSwitch.runIn(taskContext, task, this) === suspended) {
                    return suspended
                }
            } while (false)
        } while (false)
        try {
            val holder = ObjectHolder()
            val changes = registry.changes
            // The emitter carries a fresh ObjectHolder, the sink, the table names from subject and
            // the ids.
            val emitter = TableChangeEmitter(holder, sink, subject as Array<String>?, tableIds)
            // tertiary is cleared before observing, since the sink now lives in the emitter.
            tertiary = null
            label = 3
            changes.observe(emitter, this)
            // Returns COROUTINE_SUSPENDED whatever observe returned, so the run goes on only
            // through a resume at step 3.
            return suspended
        } catch (e: Throwable) {
            // A throw while building the emitter or from observe itself undoes the onAdded
            // registration before propagating.
            registry.tableCounter.onRemoved(tableIds)
            throw e
        }
    }

    /**
     * Kind 22. Creates a file named by the Int id in primary inside the WallpaperStorage
     * directory, opens the StreamSource in subject (which may suspend) and copies the stream into
     * the file, returning the number of bytes copied as a Long. An id whose file already exists is
     * reported to CrashReporter and ends with Unit, leaving that file untouched.
     */
    @Throws(IOException::class)
    private fun copyWallpaperFile(result: Any?): Any? {
        val step = label
        val file: File
        var opened = result
        if (step != 0) {
            if (step != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Resumed after open: the target file was parked in tertiary.
            file = tertiary as File
            Result<Any?>(result).throwOnFailure()
        } else {
            Result<Any?>(result).throwOnFailure()
            file = File(
                (secondary as WallpaperStorage).directory.getValue() as File?,
                (primary as Int).toString()
            )
            // Example: id 7 maps to the file named "7" in the storage directory; if it is already
            // there, nothing is opened or written.
            if (file.exists()) {
                CrashReporter.report(IllegalStateException("New wallpaper has existing ID"))
                return Unit
            }
            val parentFile = file.parentFile
            // Parent directories are created first so createNewFile can succeed when the storage
            // directory is missing.
            parentFile?.mkdirs()
            file.createNewFile()
            val source = subject as StreamSource
            // label 1 and the file in tertiary are set before open, which may suspend.
            tertiary = file
            label = 1
            opened = source.open(this)
            val suspended: Any = COROUTINE_SUSPENDED
            if (opened === suspended) {
                return suspended
            }
        }
        // The opened value is used both as the Closeable to close and as the InputStream to read.
        val closeable = opened as Closeable
        var copied = 0L
        try {
            val input = closeable as InputStream
            val output = FileOutputStream(file)
            try {
                // copyTo returns the byte count; on failure the output is closed with the error
                // attached and the error rethrown, and the outer catch then closes the input the
                // same way.
                copied = input.copyTo(output)
            } catch (e: Throwable) {
                Utils.closeFinally(output, e)
                throw e
            }
            // If closing the output throws, the outer catch still closes the input before
            // rethrowing.
            output.close()
        } catch (e: Throwable) {
            Utils.closeFinally(closeable, e)
            throw e
        }
        // After a clean copy the input is closed with no pending error.
        Utils.closeFinally(closeable, null)
        return copied
    }

    /**
     * Runs the branch for kind, resuming at label with the resumed result. A branch returns
     * COROUTINE_SUSPENDED when a call suspends and otherwise its result; branches that end in a
     * single suspending call return that call's value directly and, when resumed at step 1, return
     * the resumed value.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit: Any = Unit
        val suspended: Any = COROUTINE_SUSPENDED
        when (kind) {
            1 -> {
                // Emits the app, category and game category sections of the icon catalog.
                val catalog = subject as IconCategoryCatalog
                val iconSource = catalog.iconSource
                val context = catalog.context
                val sink = primary as ValueSink
                val step = label
                lateinit var gameEntries: List<Any?>
                emitGroups@ do {
                    lateinit var categoryEntries: ArrayList<Any?>
                    if (step != 0) {
                        if (step != 1) {
                            if (step != 2) {
                                if (step != 3) {
                                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                }
                                result.throwOnFailure()
                                return unit
                            }
                            // Resumed after the categories section: only the game entries are left
                            // to emit.
                            gameEntries = secondary as List<Any?>
                            result.throwOnFailure()
                            break@emitGroups
                        }
                        // Resumed after the apps section: restore both lists still to be emitted.
                        gameEntries = secondary as List<Any?>
                        categoryEntries = tertiary as ArrayList<Any?>
                        result.throwOnFailure()
                    } else {
                        result.throwOnFailure()
                        // All three lists are sorted with the same EntryComparator; app ids get
                        // the prefix "app_" and category ids "cat_".
                        val comparator = EntryComparator(2)
                        val appKeys = AppIconGroups.ENTRIES.keys
                        val appEntries = ArrayList<Any?>(CollectionHelpers.sizeOrDefault(appKeys, 10))
                        for (name in (appKeys as KeySetView) as Iterable<String>) {
                            // An app with no label in appLabels is shown under its key name.
                            val appLabel = catalog.appLabels.get(name) as String?
                            appEntries.add(
                                CategoryEntry(
                                    iconSource, Strings.concat("app_", name),
                                    if (appLabel != null) appLabel else name
                                )
                            )
                        }
                        val sortedApps = ListHelpers.sorted(appEntries, comparator)
                        categoryEntries = ArrayList()
                        val gameCategoryEntries = ArrayList<Any?>()
                        // Fixed titles for some category keys: key "music" gets the title "Music &
                        // Audio" and id "cat_music", while a key not listed here is titled by
                        // prettifyName.
                        val displayNames = LinkedHashMap<String, String>()
                        displayNames.put("photography", "Camera & Photography")
                        displayNames.put("music", "Music & Audio")
                        displayNames.put("video player", "Video Players & Editors")
                        displayNames.put("news", "News & Magazines")
                        displayNames.put("health", "Health & Well-being")
                        displayNames.put("banking", "Finance & Banking")
                        displayNames.put("clock and sleep", "Clocks & Sleep")
                        displayNames.put("education", "Education & Learning")
                        for (key in (CategoryIcons.ENTRIES.keys as KeySetView) as Iterable<String>) {
                            var title: CharSequence? = displayNames.get(key)
                            if (title == null) {
                                title = LauncherUtils.prettifyName(key, false)
                            }
                            val entry = CategoryEntry(iconSource, Strings.concat("cat_", key), title)
                            // Keys ending in "game" go to the game section instead of the
                            // categories section, so each key lands in exactly one of the two.
                            if (key.endsWith("game")) {
                                gameCategoryEntries.add(entry)
                                continue
                            }
                            categoryEntries.add(entry)
                        }
                        SortHelpers.sort(categoryEntries, comparator)
                        SortHelpers.sort(gameCategoryEntries, comparator)
                        val appsSection = CategorySection(
                            context.getString(R.string.anycons_category_apps),
                            sortedApps
                        )
                        // Before each emit, the lists still to be emitted are parked in the slots;
                        // those already emitted are cleared.
                        primary = sink
                        tertiary = categoryEntries
                        secondary = gameCategoryEntries
                        label = 1
                        if (sink.emit(appsSection, this) === suspended) {
                            return suspended
                        }
                        gameEntries = gameCategoryEntries
                    }
                    val categoriesSection = CategorySection(
                        context.getString(R.string.anycons_category_app_categories),
                        categoryEntries
                    )
                    primary = sink
                    // The category list is no longer needed once its section is emitted, so
                    // tertiary is cleared before the second emit.
                    tertiary = null
                    secondary = gameEntries
                    label = 2
                    if (sink.emit(categoriesSection, this) === suspended) {
                        return suspended
                    }
                } while (false)
                val gamesSection = CategorySection(
                    context.getString(R.string.anycons_category_game_categories),
                    gameEntries
                )
                // All slots are cleared before the last emit; step 3 only has to rethrow a
                // failure.
                primary = null
                tertiary = null
                secondary = null
                label = 3
                if (sink.emit(gamesSection, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            2 -> {
                // Kind 2: builds the notification content from the map in primary, the source in
                // subject and the poster, then posts it on the channel taken from the LazyRef in
                // secondary, with the launcher's icon.
                val poster = tertiary as NotificationPoster?
                val step = label
                val posted: Any?
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    posted = result.value
                } else {
                    result.throwOnFailure()
                    val channel = (secondary as LazyRef).get() as ChannelConfig?
                    val builder = NotificationContentBuilder(
                        primary as Map<*, *>?,
                        subject as NotificationSource?, poster, null, 0
                    )
                    label = 1
                    // The post's result is returned as it is, COROUTINE_SUSPENDED included.
                    posted = NotificationPoster.post(
                        poster, channel, R.drawable.ic_ip_app_dralalio_launcher,
                        builder, this
                    )
                }
                return posted
            }
            3 -> {
                // Returns the cached icon color, or extracts it from the loaded drawable.
                var cache = secondary as IconColorCache
                val step = label
                val loaded: Any?
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    cache = tertiary as IconColorCache
                    result.throwOnFailure()
                    loaded = result.value
                } else {
                    result.throwOnFailure()
                    // The cache is keyed by the String in primary; a hit returns the stored color
                    // without loading anything.
                    val cached = cache.colors.get(primary as String?) as Int?
                    if (cached != null) {
                        return cached
                    }
                    val loader = subject as DrawableLoader
                    tertiary = cache
                    label = 1
                    loaded = loader.load(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                // A drawable that doesn't load (null) gives a null color; otherwise the palette's
                // dominant color of the drawable is returned.
                val drawable = loaded as Drawable?
                var color: Any? = null
                if (drawable != null) {
                    color = LauncherUtils.palette.dominantColor(drawable)
                }
                return color
            }
            4 -> {
                val step = label
                val outcome: Any?
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    outcome = result.value
                } else {
                    result.throwOnFailure()
                    // Kind 4: submits a vote for the target's app with the colour cache, the vote
                    // id from the AppVoteRecord and true, returning submitVote's result.
                    val repository = tertiary as VoteRepository
                    val app = (secondary as IconTarget).app
                    val cache = primary as IconColorCache?
                    val voteId = (subject as AppVoteRecord).voteId
                    label = 1
                    outcome = repository.submitVote(app, cache, voteId, true, this)
                }
                return outcome
            }
            5 -> {
                val step = label
                val counted: Any?
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    counted = result.value
                } else {
                    result.throwOnFailure()
                    val checker = tertiary as ConstraintsChecker?
                    val spec = secondary as WorkSpecRecord?
                    label = 1
                    // Kind 5: waits on ConstraintWaiter with the checker and work spec from the
                    // slots.
                    counted = ConstraintWaiter.await(checker, spec, this)
                    if (counted === suspended) {
                        return suspended
                    }
                }
                // The awaited number is stored into the AtomicInteger before the future is
                // cancelled with interruption allowed.
                val reason = (counted as Number).toInt()
                (primary as AtomicInteger).set(reason)
                (subject as CancellableFuture).cancel(true)
                return unit
            }
            6 -> {
                val step = label
                val outcome: Any?
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    outcome = result.value
                } else {
                    result.throwOnFailure()
                    val worker = tertiary as ConstraintTrackingWorker?
                    val instance = secondary as WorkerInstance?
                    val checker = primary as ConstraintsChecker?
                    val spec = subject as WorkSpecRecord?
                    label = 1
                    // Kind 6: passes the worker, instance, checker and spec to
                    // ConstraintTrackingWorker.yISfTP2Kot5tqQGR2x9YG4vT and returns its result.
                    outcome = ConstraintTrackingWorker.yISfTP2Kot5tqQGR2x9YG4vT(worker, instance, checker, spec, this)
                }
                return outcome
            }
            7 -> {
                // Resolves a deep link by host and opens it when found.
                val handler = primary as DeepLinkHandler?
                val uri = tertiary as Uri
                val step = label
                val resolved: Any?
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    resolved = result.value
                } else {
                    result.throwOnFailure()
                    val host = uri.host
                    // A URI whose host is null is resolved under the String in secondary instead.
                    val linkHost = if (host == null) secondary as String? else host
                    // The resolver comes from Koin's global context and is cast to
                    // DefaultLinkResolver.
                    val resolver = GlobalContext.get()
                        .get<Any>(LinkResolver::class, null, null) as LinkResolver
                    label = 1
                    resolved = (resolver as DefaultLinkResolver).resolve(linkHost, uri, this)
                    if (resolved === suspended) {
                        return suspended
                    }
                }
                // An unresolved link (null) opens nothing, but onComplete still runs after the
                // lookup.
                val link = resolved as ResolvedLink?
                if (link != null) {
                    val dispatcher = (GlobalContext.get()
                        .get<Any>(LinkActions::class, null, null) as LinkActions as LinkActionsImpl).dispatcher
                    dispatcher.open(link)
                }
                (subject as CompletionCallback).onComplete()
                return unit
            }
            8 -> {
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        if (step != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.throwOnFailure()
                        return unit
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // Kind 8: if a Job was captured, waits for it to finish before updating the
                    // icon; with no job the update starts at once.
                    val job = tertiary as Job?
                    if (job != null) {
                        label = 1
                        if (job.join(this) === suspended) {
                            return suspended
                        }
                    }
                }
                val updater = secondary as AppIconUpdater?
                val app = primary as AppRef?
                val request = subject as InstallRequest?
                label = 2
                // label 2 marks the update as the last step; its resume only rethrows a failure.
                if (AppIconUpdater.update(updater, app, request, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            9 -> {
                // Keeps the latest received value and emits it once the channel has closed.
                val step = label
                val holder: ObjectHolder
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    holder = tertiary as ObjectHolder
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // Example: receiving A and then B keeps B in the holder without emitting
                    // anything; when the next result is a close without a cause, B is emitted
                    // once.
                    val value = (secondary as ReceiveResult).value
                    holder = primary as ObjectHolder
                    val failed = value is FailedResult
                    if (!failed) {
                        holder.element = value
                    }
                    val sink = subject as ValueSink
                    if (!failed) {
                        return unit
                    }
                    val closed: ClosedResult?
                    if (value is ClosedResult) {
                        closed = value
                    } else {
                        closed = null
                    }
                    val cause: Throwable?
                    if (closed != null) {
                        cause = closed.cause
                    } else {
                        cause = null
                    }
                    // A close carrying a cause rethrows that cause instead of emitting.
                    if (cause != null) {
                        throw cause
                    }
                    val pending = holder.element
                    if (pending != null) {
                        // A held NULL_MARKER is emitted as null; the failed result and the holder
                        // are parked before the emit.
                        val emitted = if (pending !== CoroutineHelpers.NULL_MARKER) pending else null
                        secondary = value
                        tertiary = holder
                        label = 1
                        if (sink.emit(emitted, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // The holder is set to UNSET_MARKER after the emit, and also when nothing was
                // pending.
                holder.element = CoroutineHelpers.UNSET_MARKER
                return unit
            }
            10 -> {
                val state = primary as StateHolder
                var outcome: Any = unit
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // Kind 10 handles one ShareCommand by ordinal: 0 collects the upstream into
                    // the state (this can suspend), 1 does nothing, 2 sets the state to subject;
                    // any other ordinal throws.
                    val ordinal = (tertiary as ShareCommand).ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw NoWhenBranchMatchedException()
                            }
                            // A reset needs the value captured in subject; NO_VALUE there makes it
                            // throw instead.
                            if (subject === FlowMarkers.NO_VALUE) {
                                throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                            }
                            state.setValue(subject)
                        }
                    } else {
                        val upstream = secondary as ValueStream
                        label = 1
                        if (upstream.collect(state, this) === suspended) {
                            outcome = suspended
                        }
                    }
                }
                return outcome
            }
            11 -> {
                // Starts collecting the upstream according to the start policy.
                val upstream = secondary as ValueStream
                val state = primary as StateHolder
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        result.throwOnFailure()
                        return unit
                    }
                    if (step != 2) {
                        if (step != 3 && step != 4) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.throwOnFailure()
                        return unit
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val policy = tertiary as StartPolicy
                    // Kind 11, by policy: EAGER collects at once; LAZY waits for the subscription
                    // count to match a CountPredicate and then collects; any other policy turns
                    // its commands into kind-10 blocks.
                    if (policy === StartPolicies.EAGER) {
                        label = 1
                        if (upstream.collect(state, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    if (policy !== StartPolicies.LAZY) {
                        // Each distinct command from policy.commands is handled by a new kind-10
                        // block sharing this upstream, state and subject, through a MappedFlow
                        // buffered with 0 and collected into NoOpSink as step 4.
                        val commands = FlowOps.distinct(policy.commands(state.subscriptionCount()))
                        val sharingBlock = WidgetPreviewLoaderXOrphans(upstream, state, this.subject, null, 10)
                        label = 4
                        ChannelDefaults.CAPACITY
                        val commandHandler = CommandHandler(sharingBlock, null)
                        var collected: Any? = FlowOps.withBuffer(
                            MappedFlow(commandHandler, commands, EmptyCoroutineContext, -2, 1), 0
                        ).collect(NoOpSink.INSTANCE, this)
                        if (collected !== suspended) {
                            collected = unit
                        }
                        if ((if (collected !== suspended) unit else collected) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    // LAZY: label 2 while waiting for the first count that matches the predicate;
                    // the collection below then runs as step 3.
                    val count = state.subscriptionCount()
                    val predicate = CountPredicate(2, 0, null)
                    label = 2
                    if (FlowOps.awaitFirst(count, predicate, this) === suspended) {
                        return suspended
                    }
                }
                // Collects the upstream into the state; reached under LAZY either directly or on
                // resume at step 2.
                label = 3
                if (upstream.collect(state, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            12 -> {
                val renderer = tertiary as IconShapeRenderer
                val step = label
                val outcome: Any?
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    outcome = result.value
                } else {
                    result.throwOnFailure()
                    val shapes = renderer.shapes
                    // Kind 12: looks up the path data for the shape's id in the renderer's
                    // ShapeCatalog and parses it.
                    val shapeId = (secondary as IconShape).shapeId
                    val pathData = (shapes as ShapeCatalog).pathFor(shapeId)
                    val path: Path
                    try {
                        path = Utils.parsePath(pathData)
                    } catch (e: RuntimeException) {
                        // Falls back to a rounded shape when the path can't be parsed.
                        path = Utils.parsePath("M50,0 C10,0 0,10 0,50 0,90 10,100 50,100 90,100 100,90 100,50 100,10 90,0 50,0 Z")
                    }
                    val targets = primary as Collection<*>?
                    val callback = subject as ShapeCallback?
                    label = 1
                    Dispatchers.Default
                    // The parsed path is applied to the targets in primary with the callback in
                    // subject by a ShapeApplyTask on BackgroundDispatcher, and its result is
                    // returned.
                    outcome = ContextSwitch.runIn(
                        BackgroundDispatcher.INSTANCE,
                        ShapeApplyTask(targets, path, callback, null), this
                    )
                }
                return outcome
            }
            13 -> {
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val writer = tertiary as PreferenceWriter?
                    val firstValue = secondary as String?
                    val secondValue = primary as String?
                    label = 1
                    // Kind 13: writes the two strings with the PreferenceWriter; onComplete runs
                    // only after the write has finished, at once or after a resume.
                    if (PreferenceWriter.write(writer, firstValue, secondValue, this) === suspended) {
                        return suspended
                    }
                }
                (subject as CompletionCallback).onComplete()
                return unit
            }
            14 -> {
                // Queues a request and suspends until it completes or is cancelled.
                val scope = tertiary as CoroutineScope?
                val step = label
                val outcome: Any?
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    outcome = result.value
                } else {
                    result.throwOnFailure()
                    val queue = secondary as RequestQueue
                    val request = primary as RequestState
                    val payload = subject as String?
                    tertiary = scope
                    label = 1
                    // The PendingResult is built from this block's intercepted continuation and
                    // prepared before the request is queued.
                    val pending = PendingResult(1, this.intercepted())
                    pending.prepare()
                    val queued = QueuedRequest(payload, queue, request, pending)
                    queue.enqueue(queued)
                    // The request gets the scope only after the queued entry is enqueued, and the
                    // cancellation handler, given the queue, the entry and the request, is
                    // registered last.
                    request.scope = scope
                    pending.onCancel(RequestCancellation(queue, queued, request, 1))
                    // awaitResult returns either the result or COROUTINE_SUSPENDED; on resume at
                    // step 1 the resumed value is returned.
                    outcome = pending.awaitResult()
                }
                return outcome
            }
            15 -> {
                // Stores the session settings from the fetched JSON, then the update time.
                val updater = subject as SessionConfigUpdater
                val step = label
                val cacheDurationKey = SettingsStore.CACHE_DURATION
                writeAll@ do {
                    afterCacheDuration@ do {
                        var written: Any? = null
                        afterDefault@ do {
                            cacheStep@ do {
                                lateinit var cacheDuration: ObjectHolder
                                samplingStep@ do {
                                    lateinit var samplingRate: ObjectHolder
                                    timeoutStep@ do {
                                        lateinit var sessionTimeout: ObjectHolder
                                        when (step) {
                                            0 -> {
                                                result.throwOnFailure()
                                                // Kind 15. sessions_enabled is read first; a
                                                // JSONException there, or no app_quality at all,
                                                // leaves all four values unread, so only the default
                                                // cache duration and the update time get written.
                                                val settings = primary as JSONObject
                                                Objects.toString(settings)
                                                samplingRate = ObjectHolder()
                                                sessionTimeout = ObjectHolder()
                                                cacheDuration = ObjectHolder()
                                                var sessionsEnabled: Boolean? = null
                                                parsed@ do {
                                                    missing@ do {
                                                        if (settings.has("app_quality")) {
                                                            val quality = settings.get("app_quality") as JSONObject
                                                            try {
                                                                if (quality.has("sessions_enabled")) {
                                                                    sessionsEnabled = quality.get("sessions_enabled") as Boolean?
                                                                } else {
                                                                    sessionsEnabled = null
                                                                }
                                                            } catch (e: JSONException) {
                                                                break@missing
                                                            }
                                                            // A JSONException while reading the other three keys
                                                            // keeps the values read before it and skips the
                                                            // rest.
                                                            try {
                                                                if (quality.has("sampling_rate")) {
                                                                    samplingRate.element = quality.get("sampling_rate") as Double?
                                                                }
                                                                if (quality.has("session_timeout_seconds")) {
                                                                    sessionTimeout.element = quality.get("session_timeout_seconds") as Int?
                                                                }
                                                                if (quality.has("cache_duration")) {
                                                                    cacheDuration.element = quality.get("cache_duration") as Int?
                                                                }
                                                                break@parsed
                                                            } catch (e: JSONException) {
                                                                break@parsed
                                                            }
                                                        }
                                                    } while (false)
                                                    sessionsEnabled = null
                                                } while (false)
                                                // Writes run in a fixed order, each only when its
                                                // value is present: sessions enabled (1), session
                                                // timeout (2), sampling rate (3), cache duration (4)
                                                // or the default (5), then the update time (6). The
                                                // holders still needed are parked in the slots
                                                // before each write.
                                                if (sessionsEnabled != null) {
                                                    val store = updater.store()
                                                    primary = samplingRate
                                                    tertiary = sessionTimeout
                                                    secondary = cacheDuration
                                                    label = 1
                                                    val stored: Any? = store.put(
                                                        SettingsStore.SESSIONS_ENABLED,
                                                        sessionsEnabled, this
                                                    )
                                                    // A write that suspends leaves through writeAll and
                                                    // returns COROUTINE_SUSPENDED; the resume then
                                                    // enters the when at the next label.
                                                    if ((if (stored !== suspended) unit else stored) === suspended) {
                                                        break@writeAll
                                                    }
                                                }
                                            }
                                            // Resumed after the sessions-enabled write: restore
                                            // all three holders and go on to the timeout.
                                            1 -> {
                                                cacheDuration = secondary as ObjectHolder
                                                sessionTimeout = tertiary as ObjectHolder
                                                samplingRate = primary as ObjectHolder
                                                result.throwOnFailure()
                                            }
                                            // Resumed after the timeout write: skip to the
                                            // sampling rate.
                                            2 -> {
                                                cacheDuration = tertiary as ObjectHolder
                                                samplingRate = primary as ObjectHolder
                                                result.throwOnFailure()
                                                break@timeoutStep
                                            }
                                            // Resumed after the sampling-rate write: skip to the
                                            // cache duration.
                                            3 -> {
                                                cacheDuration = primary as ObjectHolder
                                                result.throwOnFailure()
                                                break@samplingStep
                                            }
                                            // Resumed after a cache-duration write: mark it
                                            // written so the default is skipped.
                                            4 -> {
                                                result.throwOnFailure()
                                                break@cacheStep
                                            }
                                            // Resumed after the default write: only the update
                                            // time remains.
                                            5 -> {
                                                result.throwOnFailure()
                                                break@afterCacheDuration
                                            }
                                            6 -> {
                                                result.throwOnFailure()
                                                return unit
                                            }
                                            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                        }
                                        // An absent key leaves its holder empty and skips that
                                        // write.
                                        if ((sessionTimeout.element as Int?) != null) {
                                            val store = updater.store()
                                            val timeout = sessionTimeout.element as Int?
                                            primary = samplingRate
                                            tertiary = cacheDuration
                                            secondary = null
                                            label = 2
                                            val stored: Any? = store.put(SettingsStore.SESSION_TIMEOUT, timeout, this)
                                            if ((if (stored !== suspended) unit else stored) === suspended) {
                                                break@writeAll
                                            }
                                        }
                                    } while (false)
                                    if ((samplingRate.element as Double?) != null) {
                                        val store = updater.store()
                                        val rate = samplingRate.element as Double?
                                        primary = cacheDuration
                                        tertiary = null
                                        secondary = null
                                        label = 3
                                        val stored: Any? = store.put(SettingsStore.SAMPLING_RATE, rate, this)
                                        if ((if (stored !== suspended) unit else stored) === suspended) {
                                            break@writeAll
                                        }
                                    }
                                } while (false)
                                // No cache_duration in the JSON: written stays null and the
                                // default is written instead.
                                if ((cacheDuration.element as Int?) == null) {
                                    written = null
                                    break@afterDefault
                                }
                                val store = updater.store()
                                val duration = cacheDuration.element as Int?
                                primary = null
                                tertiary = null
                                secondary = null
                                label = 4
                                val stored: Any? = store.put(cacheDurationKey, duration, this)
                                if ((if (stored !== suspended) unit else stored) === suspended) {
                                    break@writeAll
                                }
                            } while (false)
                            // Reached once the cache duration was written, now or on resume at
                            // step 4, so the default is skipped.
                            written = unit
                        } while (false)
                        if (written == null) {
                            val store = updater.store()
                            // One day, in seconds.
                            val defaultDuration: Int = 86400
                            primary = null
                            tertiary = null
                            secondary = null
                            label = 5
                            val stored: Any? = store.put(cacheDurationKey, defaultDuration, this)
                            if ((if (stored !== suspended) unit else stored) === suspended) {
                                break@writeAll
                            }
                        }
                    } while (false)
                    val store = updater.store()
                    // Example: {"app_quality":{"sessions_enabled":true,"cache_duration":3600}}
                    // stores true and 3600, skips timeout and sampling rate, and ends with this
                    // time in milliseconds.
                    val currentTimeMillis = System.currentTimeMillis()
                    primary = null
                    tertiary = null
                    secondary = null
                    label = 6
                    val stored: Any? = store.put(SettingsStore.CACHE_UPDATED_AT, currentTimeMillis, this)
                    if ((if (stored !== suspended) unit else stored) !== suspended) {
                        return unit
                    }
                } while (false)
                return suspended
            }
            16 -> {
                // Fetches the settings JSON and hands it on, or reports the failure.
                val errorHandler = subject as ErrorHandler
                val step = label
                fetch@ do {
                    lateinit var failure: Exception
                    if (step != 0) {
                        if (step != 1 && step != 2) {
                            if (step != 3) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            result.throwOnFailure()
                            return unit
                        }
                        // Resumed after the success handler or after a bad-code report: a failure
                        // there is reported through the same path as a request failure.
                        try {
                            result.throwOnFailure()
                            return unit
                        } catch (e: Exception) {
                            failure = e
                        }
                    } else {
                        result.throwOnFailure()
                        try {
                            // Kind 16: a GET to the endpoint's URL with an Accept header for JSON,
                            // plus every pair from the map in secondary as a request property.
                            val connection = SettingsEndpoint.url(tertiary as SettingsEndpoint?)
                                .openConnection() as HttpsURLConnection
                            connection.requestMethod = "GET"
                            connection.setRequestProperty("Accept", "application/json")
                            for (entry in (secondary as Map<*, *>).entries) {
                                connection.setRequestProperty(entry.key as String?, entry.value as String?)
                            }
                            val responseCode = connection.responseCode
                            // Only 200 counts as success; a 404, for instance, is reported as "Bad
                            // response code: 404" without reading the body.
                            if (responseCode == 200) {
                                val inputStream = connection.inputStream
                                val reader = BufferedReader(InputStreamReader(inputStream))
                                val builder = StringBuilder()
                                try {
                                    while (true) {
                                        // Lines are joined without separators, since readLine
                                        // drops line endings.
                                        val line = reader.readLine() ?: break
                                        builder.append(line)
                                    }
                                } finally {
                                    // The reader, stream and connection are closed in finally,
                                    // before the body is parsed, so a parse error doesn't leave
                                    // them open.
                                    reader.close()
                                    inputStream.close()
                                    connection.disconnect()
                                }
                                val json = JSONObject(builder.toString())
                                // The parsed JSON is handed to the block in primary; a suspension
                                // there is resumed as step 1.
                                val onSuccess = primary as WidgetPreviewLoaderXOrphans
                                label = 1
                                if (onSuccess.call(json, this) === suspended) {
                                    break@fetch
                                }
                                return unit
                            }
                            val message = "Bad response code: " + responseCode
                            label = 2
                            errorHandler.reportError(message, this)
                            if (unit === suspended) {
                                break@fetch
                            }
                            return unit
                        } catch (e: Exception) {
                            failure = e
                        }
                    }
                    // A failure without a message is reported by its toString, which is then the
                    // exception's class name.
                    var message = failure.message
                    if (message == null) {
                        message = failure.toString()
                    }
                    // label 3 marks the last report; its resume only rethrows a failure.
                    label = 3
                    errorHandler.reportError(message, this)
                    if (unit !== suspended) {
                        return unit
                    }
                } while (false)
                return suspended
            }
            17 -> {
                // Runs the block while holding the lock.
                val step = label
                lateinit var handle: LockHandle
                locked@ do {
                    var block: Any? = null
                    if (step != 0) {
                        if (step != 1) {
                            if (step != 2) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            handle = tertiary as LockHandle
                            // Resumed after the block: the lock is released whether the block
                            // failed or finished.
                            try {
                                result.throwOnFailure()
                                break@locked
                            } catch (e: Throwable) {
                                handle.release(null)
                                throw e
                            }
                        }
                        block = secondary as SuspendLambda? as Function2<Any?, Any?, Any?>?
                        handle = tertiary as LockHandle
                        result.throwOnFailure()
                    } else {
                        result.throwOnFailure()
                        // Kind 17: acquire the lock as step 1, then run the block through
                        // BlockRunner inside runScoped as step 2; while waiting for the lock,
                        // tertiary holds it and secondary the block.
                        val lock = primary as GuardLock
                        val pendingBlock = subject as SuspendLambda?
                        tertiary = lock
                        secondary = pendingBlock
                        label = 1
                        if (lock.acquire(this) === suspended) {
                            return suspended
                        }
                        // The lock itself serves as the handle released afterwards.
                        handle = lock
                        block = pendingBlock
                    }
                    try {
                        val runner = BlockRunner(block, null, 4)
                        tertiary = handle
                        // secondary is cleared once the block has been handed to the runner.
                        secondary = null
                        label = 2
                        if (ScopeUtils.runScoped(runner, this) === suspended) {
                            return suspended
                        }
                        break@locked
                    } catch (e: Throwable) {
                        handle.release(null)
                        throw e
                    }
                } while (false)
                // Normal end: release with null once the block has completed.
                handle.release(null)
                return unit
            }
            18 -> {
                // Runs the block in a transaction context and resumes the waiting caller.
                val step = label
                val completion: Continuation<Any?>
                val outcome: Any?
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    completion = tertiary as Continuation<Any?>
                    result.throwOnFailure()
                    outcome = result.value
                } else {
                    result.throwOnFailure()
                    // Kind 18: the dispatcher element is taken from the context of the scope
                    // passed to invoke, which create keeps in tertiary.
                    val dispatcher = (tertiary as CoroutineScope).scopeContext()
                        .element(ContextKeys.DISPATCHER) as DispatcherElement?
                    val database = secondary as TransactionDatabase
                    val transaction = TransactionElement(dispatcher)
                    val marker = database.transactionMarker
                    // The thread-local element pairs the database's transactionMarker with the
                    // identity hash of the new transaction element.
                    val transactionId = System.identityHashCode(transaction)
                    val threadElement = ThreadLocalElement(transactionId, marker)
                    // The block runs in the dispatcher combined with the transaction element and
                    // the thread-local element.
                    val transactionContext = ContextOps.combine(dispatcher as ContextElement?, transaction)
                        .including(threadElement)
                    completion = primary as PendingResult
                    val block = subject as BlockRunner?
                    tertiary = completion
                    label = 1
                    outcome = ContextSwitch.runIn(transactionContext, block, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The block's result resumes the PendingResult from primary; this block itself
                // ends with Unit.
                completion.resumeWithValue(outcome)
                return unit
            }
            19 -> {
                // Loads the icon and applies it to the view unless the scope is gone.
                val request = primary as IconRequest
                val binding = secondary as IconBinding
                val view = subject as ImageView
                val scope = tertiary as CoroutineScope?
                val step = label
                // Kind 19: with no provider, nothing is loaded and the binding gets a null
                // drawable.
                var drawable: Drawable? = null
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    drawable = result.value as Drawable?
                } else {
                    result.throwOnFailure()
                    val provider = binding.provider
                    if (provider != null) {
                        val target = request.target
                        val context = view.context
                        tertiary = scope
                        label = 1
                        val loaded: Any? = provider.loadIcon(target, context, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                        drawable = loaded as Drawable?
                    }
                }
                binding.drawable = drawable
                // The drawable and the loaded flag are stored on the binding before the view is
                // touched, whether or not the view is updated afterwards.
                binding.loaded = true
                // Mode 2 only marks the binding for a later apply; other modes set the drawable
                // while the scope is still active, and mode 3 also fades the view in from
                // transparent over 200 ms.
                if (request.mode == 2) {
                    binding.pendingApply = true
                } else if (ScopeUtils.isActive(scope)) {
                    view.setImageDrawable(binding.drawable)
                    if (request.mode == 3) {
                        view.alpha = 0.0f
                        view.animate().alpha(1.0f)
                            .setInterpolator(Interpolators.FADE)
                            .setDuration(200L)
                    }
                }
                return unit
            }
            20 -> {
                val view = secondary as View?
                val anchor = tertiary as ItemAnchor?
                val binder = primary as ItemBinder?
                val step = label
                val loaded: Any?
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    loaded = result.value
                } else {
                    result.throwOnFailure()
                    Dispatchers.Default
                    val dispatcher = BackgroundDispatcher.INSTANCE
                    // Kind 20: a BinderTask built from the binder runs on BackgroundDispatcher and
                    // yields a ShortcutRecord or null.
                    val task = BinderTask(binder, null, 9)
                    label = 1
                    loaded = ContextSwitch.runIn(dispatcher, task, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                // A shortcut is bound with the anchor, view and binder; without one the
                // FallbackItem in subject is bound instead.
                val shortcut = loaded as ShortcutRecord?
                if (shortcut != null) {
                    ItemViews.bindShortcut(shortcut, anchor, view, binder, 8)
                } else {
                    ItemBinder.bindFallback(binder, anchor, subject as FallbackItem?, view)
                }
                return unit
            }
            21 -> {
                val sink = tertiary as ValueSink
                val step = label
                var outcome: Any = unit
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // Kind 21: looks up the String in primary in the index and emits a one-item
                    // list when found, or NoEntries when not.
                    val entry = (secondary as IconPackIndex).find(primary as String?)
                    val entries = if (entry != null) Collections.singletonList(entry) else NoEntries.INSTANCE
                    // The sink has already been read from tertiary, so the slot is cleared before
                    // emitting.
                    tertiary = null
                    label = 1
                    if (sink.emit(entries, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Kinds 22 and 23 pass the resumed value on to their own methods.
            22 -> return copyWallpaperFile(result.value)
            23 -> return observeTables(result.value)
            25 -> {
                // Applies the wallpaper using the preview's aspect ratio.
                val context = tertiary as Context?
                val step = label
                var outcome: Any = unit
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val info = secondary as WallpaperInfo?
                    val activity = (primary as WallpaperSelection).activity
                    // Example: a preview 1080 wide and 1920 high gives 0.5625; a height of 0 gives
                    // an infinite ratio, or NaN when the width is 0 too.
                    val width = activity.previewView.width.toFloat()
                    val aspectRatio = width / activity.previewView.height
                    val listener = subject as ApplyListener?
                    val callback = WallpaperApplyCallback(1, listener, context)
                    label = 1
                    // Uses the context from tertiary, the WallpaperInfo from secondary and a
                    // WallpaperApplyCallback wrapping the listener and context.
                    if (AppSupport.applyWallpaper(context, info, 1, aspectRatio, null, callback, this, 8) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                // Fetches the worker's foreground info and sets it on the serial executor.
                val spec = secondary as WorkSpecRecord
                val instance = tertiary as WorkerInstance
                val step = label
                val loaded: Any?
                if (step != 0) {
                    if (step != 1) {
                        if (step != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.throwOnFailure()
                        // Resumed after the submission: its awaited value is the block's result.
                        return result.value
                    }
                    result.throwOnFailure()
                    loaded = result.value
                } else {
                    result.throwOnFailure()
                    // Default branch, which create builds as kind 26: label 1 while the foreground
                    // info loads, 2 while setting it runs.
                    val pendingInfo = instance.foregroundInfoFuture()
                    label = 1
                    loaded = ForegroundInfoLoader.load(pendingInfo, instance, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val details = loaded as ForegroundDetails?
                if (details == null) {
                    // A null ForegroundDetails throws, naming the worker class: for a class X the
                    // message reads "Worker was marked important (X) but did not provide
                    // ForegroundInfo".
                    val message = TextBuilder.join(
                        StringBuilder("Worker was marked important ("),
                        spec.workerClassName, ") but did not provide ForegroundInfo"
                    )
                    throw IllegalStateException(message)
                }
                WorkDefaults.MIN_LEVEL
                AppSupport.logger()
                val updater = primary as ForegroundUpdater
                val context = subject as Context?
                val workId: UUID = instance.params.id
                val executor = updater.executor.serialExecutor as SerialExecutor?
                val task = ForegroundTask(updater, workId, details, context, 3)
                // A ForegroundTask with the updater, the work id from the instance's params, the
                // details and the context is submitted on the updater's serial executor under the
                // name "setForegroundAsync", and the resulting future is awaited.
                val submitted = FutureCompat.submit(NamedTask(executor, "setForegroundAsync", task, 6))
                label = 2
                val awaited: Any? = FutureAwait.await(submitted, this)
                if (awaited !== suspended) {
                    return awaited
                }
                return suspended
            }
        }
    }

    /**
     * Casts the argument for the kind, builds a fresh block with create and starts it with Unit;
     * this instance's own label is not moved by invoke.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        when (kind) {
            1, 21 -> {
                val sink = value as ValueSink?
                return (create(sink, completion as Continuation<Any?>) as WidgetPreviewLoaderXOrphans)
                    .invokeSuspend(Result.success(Unit))
            }
            9 -> {
                // Kind 9 copies the received value into a new ReceiveResult before create stores
                // it.
                val received = (value as ReceiveResult).value
                return (create(ReceiveResult(received), completion as Continuation<Any?>) as WidgetPreviewLoaderXOrphans)
                    .invokeSuspend(Result.success(Unit))
            }
            10 -> {
                val command = value as ShareCommand?
                return (create(command, completion as Continuation<Any?>) as WidgetPreviewLoaderXOrphans)
                    .invokeSuspend(Result.success(Unit))
            }
            12 -> {
                val context = value as Context?
                return (create(context, completion as Continuation<Any?>) as WidgetPreviewLoaderXOrphans)
                    .invokeSuspend(Result.success(Unit))
            }
            15 -> {
                val json = value as JSONObject?
                return (create(json, completion as Continuation<Any?>) as WidgetPreviewLoaderXOrphans)
                    .invokeSuspend(Result.success(Unit))
            }
            23 -> {
                val sink = value as ValueSink?
                (create(sink, completion as Continuation<Any?>) as WidgetPreviewLoaderXOrphans)
                    .invokeSuspend(Result.success(Unit))
                // observeTables returns COROUTINE_SUSPENDED or throws, so kind 23 answers
                // COROUTINE_SUSPENDED; a throw passes through to the caller.
                return COROUTINE_SUSPENDED
            }
            else -> {
                // Other kinds receive the coroutine scope; 14, 18 and 19 keep it in tertiary and
                // the rest ignore it.
                val scope = value as CoroutineScope?
                return (create(scope, completion as Continuation<Any?>) as WidgetPreviewLoaderXOrphans)
                    .invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * Rebuilds a block of the same kind from this one's captured slots with the new completion.
     * Kinds 1 and 15 put the invoke argument into primary, 9 into secondary, and 10, 14, 18, 19,
     * 21 and 23 into tertiary; the others ignore it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (kind) {
            1 -> {
                // The catalog stays in subject, and primary receives the sink.
                val block = WidgetPreviewLoaderXOrphans(subject as IconCategoryCatalog?, completion as Continuation<Any?>, 1)
                block.primary = value
                return block
            }
            // For kinds built with the four-slot constructor, each value goes back to the slot it
            // came from, so the copy starts from the same captured values.
            2 -> return WidgetPreviewLoaderXOrphans(
                tertiary as NotificationPoster?,
                secondary as LazyRef?, primary as Map<*, *>?,
                subject as NotificationSource?, completion as Continuation<Any?>, 2
            )
            3 -> return WidgetPreviewLoaderXOrphans(
                secondary as IconColorCache?,
                primary as String?, subject as DrawableLoader?, completion as Continuation<Any?>, 3
            )
            4 -> return WidgetPreviewLoaderXOrphans(
                tertiary as VoteRepository?,
                secondary as IconTarget?, primary as IconColorCache?,
                subject as AppVoteRecord?, completion as Continuation<Any?>, 4
            )
            5 -> return WidgetPreviewLoaderXOrphans(
                tertiary as ConstraintsChecker?,
                secondary as WorkSpecRecord?, primary as AtomicInteger?,
                subject as CancellableFuture?, completion as Continuation<Any?>, 5
            )
            6 -> return WidgetPreviewLoaderXOrphans(
                tertiary as ConstraintTrackingWorker?,
                secondary as WorkerInstance?, primary as ConstraintsChecker?,
                subject as WorkSpecRecord?, completion as Continuation<Any?>, 6
            )
            7 -> return WidgetPreviewLoaderXOrphans(
                tertiary as Uri?, secondary as String?,
                primary as DeepLinkHandler?, subject as CompletionCallback?, completion as Continuation<Any?>, 7
            )
            8 -> return WidgetPreviewLoaderXOrphans(
                tertiary as Job?,
                secondary as AppIconUpdater?, primary as AppRef?,
                subject as InstallRequest?, completion as Continuation<Any?>, 8
            )
            // Kind 9 goes through its own constructor, which sets the kind; the received value
            // goes into secondary.
            9 -> {
                val block = WidgetPreviewLoaderXOrphans(
                    primary as ObjectHolder?,
                    subject as ValueSink?, completion as Continuation<Any?>
                )
                block.secondary = value
                return block
            }
            // Kind 10's tertiary takes the ShareCommand that invokeSuspend branches on.
            10 -> {
                val block = WidgetPreviewLoaderXOrphans(
                    secondary as ValueStream?,
                    primary as StateHolder?, subject, completion as Continuation<Any?>, 10
                )
                block.tertiary = value
                return block
            }
            // Kind 11 builds kind-10 blocks from its own upstream, state and subject, so the copy
            // has to carry all three along with the policy.
            11 -> return WidgetPreviewLoaderXOrphans(
                tertiary as StartPolicy?,
                secondary as ValueStream?, primary as StateHolder?,
                subject, completion as Continuation<Any?>, 11
            )
            12 -> return WidgetPreviewLoaderXOrphans(
                tertiary as IconShapeRenderer?,
                secondary as IconShape?, primary as Collection<*>?,
                subject as ShapeCallback?, completion as Continuation<Any?>, 12
            )
            13 -> return WidgetPreviewLoaderXOrphans(
                tertiary as PreferenceWriter?,
                secondary as String?, primary as String?,
                subject as CompletionCallback?, completion as Continuation<Any?>, 13
            )
            14 -> {
                val block = WidgetPreviewLoaderXOrphans(
                    secondary as RequestQueue?,
                    primary as RequestState?, subject as String?, completion as Continuation<Any?>, 14
                )
                block.tertiary = value
                return block
            }
            15 -> {
                val block = WidgetPreviewLoaderXOrphans(subject as SessionConfigUpdater?, completion as Continuation<Any?>, 15)
                block.primary = value
                return block
            }
            // Kind 16 keeps the header map in secondary and the success block in primary.
            16 -> return WidgetPreviewLoaderXOrphans(
                tertiary as SettingsEndpoint?, secondary,
                primary as WidgetPreviewLoaderXOrphans?, subject as ErrorHandler?, completion as Continuation<Any?>, 16
            )
            // Kind 17's own constructor sets the kind, with the lock in primary and the block in
            // subject.
            17 -> return WidgetPreviewLoaderXOrphans(
                primary as GuardLock?,
                subject as SuspendLambda? as Function2<Any?, Any?, Any?>?, completion as Continuation<Any?>
            )
            // Kind 18 puts the scope into tertiary, where invokeSuspend reads its context.
            18 -> {
                val block = WidgetPreviewLoaderXOrphans(
                    secondary as TransactionDatabase?,
                    primary as PendingResult?, subject as BlockRunner?, completion as Continuation<Any?>, 18
                )
                block.tertiary = value
                return block
            }
            // Kind 19 puts the scope into tertiary for the active check made before the view is
            // updated.
            19 -> {
                val block = WidgetPreviewLoaderXOrphans(
                    secondary as IconBinding?,
                    primary as IconRequest?, subject as ImageView?, completion as Continuation<Any?>, 19
                )
                block.tertiary = value
                return block
            }
            20 -> return WidgetPreviewLoaderXOrphans(
                tertiary as ItemAnchor?,
                secondary as View?, primary as ItemBinder?,
                subject as FallbackItem?, completion as Continuation<Any?>, 20
            )
            21 -> {
                val block = WidgetPreviewLoaderXOrphans(
                    secondary as IconPackIndex?,
                    primary as String?, subject as String?, completion as Continuation<Any?>, 21
                )
                block.tertiary = value
                return block
            }
            22 -> return WidgetPreviewLoaderXOrphans(
                secondary as WallpaperStorage?,
                primary as Int?, subject as StreamSource?, completion as Continuation<Any?>, 22
            )
            // Kind 23 puts the sink into tertiary; observeTables later moves it into the emitter.
            23 -> {
                val block = WidgetPreviewLoaderXOrphans(
                    secondary as TableObserverRegistry?,
                    primary as IntArray?, subject as Array<String>?, completion as Continuation<Any?>, 23
                )
                block.tertiary = value
                return block
            }
            // Kind 25 keeps the context, WallpaperInfo, selection and listener in their slots; any
            // kind without its own case here becomes kind 26.
            25 -> return WidgetPreviewLoaderXOrphans(
                tertiary as Context?,
                secondary as WallpaperInfo?, primary as WallpaperSelection?,
                subject as ApplyListener?, completion as Continuation<Any?>, 25
            )
            else -> return WidgetPreviewLoaderXOrphans(
                tertiary as WorkerInstance?,
                secondary as WorkSpecRecord?, primary as ForegroundUpdater?,
                subject as Context?, completion as Continuation<Any?>, 26
            )
        }
    }
}
