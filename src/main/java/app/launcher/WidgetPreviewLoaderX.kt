/*
 * Runs a [ScopedTask]'s refresh as a hand-built coroutine state machine. invoke makes a fresh copy
 * through create, with the coroutine scope in primary, and invokeSuspend drives loadItems, which
 * resumes at the step stored in label. loadItems waits for the task's page and computes a DiffUtil
 * diff of the page's items against the screen store's current items on BackgroundDispatcher. While
 * the task's scope is still current it applies that diff and commits, then records the rows, syncs
 * the task's state and clears its pending job. Before each suspension it saves what the next step
 * needs in the slot fields and reads it back on resume.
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
import androidx.recyclerview.widget.DiffUtil
import androidx.work.impl.workers.ConstraintTrackingWorker
import dralalio.launcher.R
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
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * A [ScopedTask]'s refresh (kind 24), one of the suspend blocks a shrinker had merged into [WidgetPreviewLoader];
 * the slot fields hold its captured values and the state kept across suspensions. The blocks no live caller
 * builds are in [WidgetPreviewLoaderXOrphans].
 */
class WidgetPreviewLoaderX : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of loadItems: 0 before the first run, 1 while waiting for resolveValue, 2 while
     * the diff runs; any other value makes loadItems throw.
     */
    @JvmField
    var label: Int = 0

    /**
     * invokeSuspend, invoke and create take the same branch for every value, so the kind is only
     * carried along; create gives each copy 24.
     */
    @JvmField
    val kind: Int

    /**
     * The coroutine scope passed to invoke; loadItems writes it back before each suspension so a
     * resumed run finds it again.
     */
    @JvmField
    var primary: Any? = null

    /**
     * The [ScopedTask] being refreshed; create hands it to each new copy unchanged.
     */
    @JvmField
    val subject: Any?

    @JvmField
    var secondary: Any? = null

    /**
     * Holds the loaded ItemPage while the diff runs, so step 2 can restore it; secondary holds the
     * page's items for the same reason.
     */
    @JvmField
    var tertiary: Any? = null

    constructor(subjectValue: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        subject = subjectValue
    }

    /**
     * result is the value the last suspension resumed with (Unit on the first run); returns
     * COROUTINE_SUSPENDED when a step suspends, otherwise Unit.
     */
    private fun loadItems(result: Any?): Any? {
        val model = subject as ScopedTask
        val scope = primary as CoroutineScope
        val step = label
        val unit: Any = Unit
        val suspended: Any = COROUTINE_SUSPENDED
        var loaded = result
        lateinit var items: List<Any?>
        lateinit var page: ItemPage
        // The two labelled do-while(false) blocks act as jumps: leaving lookedUp lands on the
        // finished diff, leaving enrich skips the diff and goes to the final bookkeeping.
        enrich@ do {
            lookedUp@ do {
                if (step != 0) {
                    if (step != 1) {
                        if (step != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        items = secondary as List<Any?>
                        page = tertiary as ItemPage
                        // Resumed after the diff: restore items and page from the slots, rethrow a
                        // failed diff, and continue with the DiffResult in result.
                        Result<Any?>(result).throwOnFailure()
                        break@lookedUp
                    }
                    // Resumed after resolveValue: rethrow a failure, then fall through with the
                    // page in loaded.
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    primary = scope
                    label = 1
                    // resolveValue starts directly in this continuation; if it completes at once
                    // the page comes back here and the run goes on without suspending.
                    loaded = suspend { model.resolveValue() }.startCoroutineUninterceptedOrReturn(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                page = loaded as ItemPage
                // A cancelled scope ends the run with Unit before the task is touched, so
                // children, pendingEvents and pendingJob keep their old values.
                if (!ScopeUtils.isActive(scope)) {
                    return unit
                }
                items = page.items
                // When the task's scope is no longer current, no diff is computed or applied, but
                // the page's items and rows are still recorded below.
                if (!model.isCurrentScopeActive()) {
                    break@enrich
                }
                val enricher = model.getNavigator().screenStore
                primary = scope
                tertiary = page
                secondary = items
                label = 2
                // The store's current items are the old list and the new items the new one; slots
                // and label 2 are set first so the resumed run can restore items and page.
                val found: Any? = ContextSwitch.runIn(BackgroundDispatcher.INSTANCE, { _: Any?, _: Any? -> DiffUtil.calculateDiff(ListDiffCallback(22, enricher.items, items)) }, this)
                if (found === suspended) {
                    return suspended
                }
                loaded = found
            } while (false)
            val lookup = loaded as DiffUtil.DiffResult
            // Checked again after the diff, since the scope can be cancelled while it runs; a
            // cancelled scope leaves the store unchanged.
            if (!ScopeUtils.isActive(scope)) {
                return unit
            }
            if (model.isCurrentScopeActive()) {
                // The screen's rows before the list shows them, as its observers (the side alphabet's sections) read them.
                model.children = items
                // The diff is applied to the store before the listener commits, so the commit sees
                // the new list.
                model.getNavigator().screenStore.applyDiff(items, lookup)
                model.stateListener.commit(model)
            }
        } while (false)
        // Reached both after applying the diff and when it was skipped, so on either path children
        // and pendingEvents match the latest page.
        model.children = items
        model.pendingEvents = page.rows
        model.syncState()
        // Cleared last, once the task's state has been synced.
        model.pendingJob = null
        return unit
    }

    /**
     * Every kind runs loadItems with the resumed value.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            else -> return loadItems(result.value)
        }
    }

    /**
     * Each call builds a fresh block through create and starts it with Unit, so this instance's
     * label and slots are not changed by the run.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        when (kind) {
            else -> {
                val scope = value as CoroutineScope?
                return (create(scope, completion as Continuation<Any?>) as WidgetPreviewLoaderX)
                    .invokeSuspend(Result.success(Unit))
            }
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (kind) {
            else -> {
                // The copy keeps the ScopedTask and stores the invoke argument, the coroutine
                // scope, in primary; its kind is 24 whatever this one's is.
                val block = WidgetPreviewLoaderX(subject as ScopedTask?, completion as Continuation<Any?>, 24)
                block.primary = value
                return block
            }
        }
    }
}
