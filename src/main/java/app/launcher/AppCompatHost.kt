package app.launcher

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The screen host every activity shares (the [BreakerHost] components get): it follows which
 * activity is in front, shows the dialogs components post there (waiting for one when none is
 * shown), and holds the screen entry to be shown next, which the activities observe through
 * [stateUpdates].
 */
class AppCompatHost(@JvmField val application: Application, @JvmField val apiLazy: kotlin.Lazy<ApiClient2>) : BreakerHost {
    /** The entry to be shown next, or null when none waits. */
    @JvmField val stateHolder = MutableStateFlow<CoroutineImpl?>(null)
    /** The same entry, for activities observing it while they are started. */
    @JvmField val stateUpdates = ObservableState()
    @JvmField val liveData = stateUpdates
    private val resumed = MutableStateFlow<Activity?>(null)
    private val scope: CoroutineScope = MainScope()
    /** The questions shown, each with its activity, in the order they were shown: made again, it asks them again in that order. */
    private val asked = ArrayList<Pair<Activity, CompletableDeferred<Unit>>>()

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                resumed.value = activity
            }

            override fun onActivityPaused(activity: Activity) {
                // Only the activity in front clears it; a late pause of an older one leaves the newer one.
                if (resumed.value === activity) resumed.value = null
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                if (!activity.isFinishing) asked.filter { it.first === activity }.forEach { it.second.complete(Unit) }
                // A finished screen takes the entry meant for its type along: its dialog closes and
                // the host moves on, so no later screen shows it.
                val entry = stateHolder.value ?: return
                if (!activity.isFinishing || entry.type == null || entry.type != (activity as? BaseActivity)?.getActivityType()) return
                entry.builder?.dismiss()
                moveOn(entry)
            }
        })
    }

    fun getState(): CoroutineImpl? = stateHolder.value

    /** Moves on from [entry] to what it leaves to be shown, if it is still the one to be shown. */
    fun moveOn(entry: CoroutineImpl) {
        if (stateHolder.value === entry) setBinding(entry.getResult(), null)
    }

    /** Makes [entry] the one to be shown next (null: none). */
    fun setBinding(entry: CoroutineImpl?, from: Any?) {
        stateHolder.value = entry
        if (Looper.myLooper() == Looper.getMainLooper()) stateUpdates.setValue(entry) else stateUpdates.postValue(entry)
    }

    /** Shows [entry] in the next activity of type [calledFrom]. */
    fun attachTitle(entry: TitleBuilderCoroutine, calledFrom: ActivityType?) {
        entry.type = calledFrom
        setBinding(entry, null)
    }

    /** Shows a titled entry filled by [entity] and returns it without waiting. */
    fun lookupEntry(calledFrom: ActivityType?, entity: (Any?) -> Any?): TitleBuilderCoroutine =
        TitleBuilderCoroutine(apiLazy.value, entity).also { attachTitle(it, calledFrom) }

    /** Shows a titled entry filled by [entity] in the screen in front only, so it goes when that screen goes. */
    fun lookupEntryInFront(entity: (Any?) -> Any?): TitleBuilderCoroutine =
        lookupEntry((resumed.value as? BaseActivity)?.getActivityType(), entity)

    /** Shows a titled entry filled by [entity] and waits until its callback fires with the answer. */
    suspend fun trackWith(calledFrom: ActivityType?, entity: (Any?) -> Any?): Any? =
        suspendCancellableCoroutine { continuation ->
            val entry = TitleBuilderCoroutine(apiLazy.value) {
                entity.invoke(it)
                if (continuation.isActive) continuation.resume(it)
            }
            continuation.invokeOnCancellation { if (stateHolder.value === entry) setBinding(null, null) }
            attachTitle(entry, calledFrom)
        }

    /** Runs [block] in the host's scope (on the main thread). */
    fun launch(block: suspend CoroutineScope.() -> Unit) = scope.launch(block = block)

    /** Builds the screen entry [entry] in the launcher screen in front, or in the next one shown. */
    fun showEntry(entry: CoroutineImpl) {
        scope.launch {
            val screen = resumed.filterNotNull().first { it is CoroutineScope2 }
            entry.resolve(screen as CoroutineScope2)
        }
    }

    /** Shows the dialog [build] fills in the activity in front, or in the next one shown. */
    fun post(build: (DialogBuilder) -> Any?) {
        scope.launch { show(build) }
    }

    fun post(anchor: Any?, build: (DialogBuilder) -> Any?) = post(build)

    fun dispatch(build: (DialogBuilder) -> Any?) = post(build)

    fun execute(build: (DialogBuilder) -> Any?) = post(build)

    fun register(build: (DialogBuilder) -> Any?) = post(build)

    fun postAction(build: (DialogBuilder) -> Any?) = post(build)

    fun attach(build: (DialogBuilder) -> Any?) = post(build)

    fun addCallback(build: (DialogBuilder) -> Any?) = post(build)

    override fun runOnCodeExecution(build: (DialogBuilder) -> Any?) = post(build)

    suspend fun showDialog(build: (DialogBuilder) -> Any?): Any = show(build)

    override suspend fun show(build: (DialogBuilder) -> Any?): BreakerHost.Answer = showIn(null, build)

    /** Shows the dialog [build] fills once an activity of [type] is in front, and waits for its answer. */
    suspend fun showConfirm(type: ActivityType, build: (DialogBuilder) -> Any?): ConfirmResult = showIn(type, build).result

    override suspend fun runBlock(block: suspend () -> Unit) = withContext(Dispatchers.Main) { block() }

    /** The activity in front (or the next one shown), whose window a dialog is added to. */
    suspend fun activityInFront(): Activity = withContext(Dispatchers.Main) { resumed.filterNotNull().first() }

    /**
     * Shows the question [build] makes in the activity in front (or the next one shown) and returns its answer once it
     * closes: [build] hands back the dialog and what it answered. An activity re-created (turned, dark mode) under the
     * question takes its window along, undismissed: it is asked again in the next one shown, whose answer is the one waited for.
     */
    suspend fun <T : Any> ask(build: (Activity) -> Pair<android.app.Dialog, () -> T>): T {
        while (true) {
            withContext(Dispatchers.Main) {
                val activity = activityInFront()
                val (dialog, answered) = build(activity)
                val closed = CompletableDeferred<T>()
                dialog.setOnDismissListener { closed.complete(answered()) }
                dialog.show()
                try {
                    answerIn(activity, closed)
                } catch (e: CancellationException) {
                    dialog.dismiss()
                    throw e
                }
            }?.let { return it }
        }
    }

    /**
     * [answer] once it comes, or null once [activity] is destroyed to be made again (turned, dark mode), taking the
     * question's window along: the question is then asked again in the next activity shown.
     */
    private suspend fun <T : Any> answerIn(activity: Activity, answer: Deferred<T>): T? {
        val watch = activity to CompletableDeferred<Unit>()
        asked.add(watch)
        try {
            return select {
                answer.onAwait { it }
                watch.second.onAwait { null }
            }
        } finally {
            asked.remove(watch)
        }
    }

    /** Shows the confirm dialog [factory] builds in the activity in front (or the next one shown) and waits for its answer. */
    suspend fun confirm(factory: () -> ConfirmWidgetDialog): ContinuationCheck = withContext(Dispatchers.Main) {
        val activity = activityInFront()
        suspendCancellableCoroutine { continuation ->
            factory().show(activity) { if (continuation.isActive) continuation.resume(it) }
        }
    }

    private suspend fun showIn(type: ActivityType?, build: (DialogBuilder) -> Any?): BreakerHost.Answer =
        withContext(Dispatchers.Main) {
            var answer: BreakerHost.Answer? = null
            // An activity re-created (turned, dark mode) under the dialog takes its window along: the dialog shows
            // again in the new one (the next one shown), whose answer is the one waited for.
            while (answer == null) {
                val activity = resumed.filterNotNull().first { type == null || (it as? BaseActivity)?.getActivityType() == type }
                val builder = DialogBuilder(activity)
                build(builder)
                builder.show()
                answer = answerIn(activity, builder.result)?.let { BreakerHost.Answer(it, builder.selectedValues()) }
            }
            answer!!
        }
}
