package app.launcher

import dralalio.launcher.util.exception.ServerUnreachableException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.core.component.get
import org.koin.core.context.GlobalContext

fun GlanceStylesAdapter.loadStyleCard(holder: LoadingItemViewHolder, adapterPosition: Int, item: ResultSuccess) = launch {
    val res = (holder as LoadingCardViewHolder).loadingAnimationView.showWithTimeout(0.5.seconds, true) {
        loadStyle(item)
    }
    // A failed load replaces the slot with an ErrorItem; getOrThrow only runs on success.
    items[adapterPosition] =
            res.exceptionOrNull()
                    ?.let { ErrorItem(item.style, it) }
                    ?: StyleCardItem(item.style, res.getOrThrow())
    // The slot is refreshed through the activity rather than from this coroutine.
    holder.homeActivity.post(TaskLoader.GlanceStylesAdapter.SlotUpdateRunnable(this@loadStyleCard, adapterPosition))
}

fun GlanceStylesAdapter.retryWhenReachable(item: StyleErrorItem, holder: ErrorViewHolder, adapterPosition: Int) = launch {
    // Only an unreachable server is retried, and only while the context is not enabled
    if (item.exception !is ServerUnreachableException || context.isEnabled()) {
        return@launch
    }
    binder.awaitLayout()
    // Putting a ResultSuccess back in the slot makes the next bind load the style again.
    items[adapterPosition] = ResultSuccess(item.style)
    holder.homeActivity.post(TaskLoader.GlanceStylesAdapter.SlotUpdateRunnable(this@retryWhenReachable, adapterPosition))
}

fun <T> CoroutineScope.launchCollector(
        tasks: Array<out Flow<T>>,
        index: Int,
        activeTasks: AtomicInteger,
        resultChannel: SendChannel<IndexedValue<T>>
) = launch {
    try {
        // Values from all collectors interleave in one channel, so the index tells the receiver
        // which flow produced each value.
        tasks[index].collect { value -> resultChannel.send(IndexedValue(index, value)) }
    } finally {
        // The last collector to finish closes the channel
        if (activeTasks.decrementAndGet() == 0) {
            // Counts down to zero only when every collector sharing activeTasks has finished; the
            // counter must start at the number of collectors, or the channel closes early or
            // never.
            resultChannel.close()
        }
    }
}

fun Suspender.clearPendingShortcutFlags(): Job = launch {
    val shortcuts = GlobalContext.get().get<ShortcutDao>().getShortcuts()
    for (shortcut in shortcuts) {
        // Only shortcuts with bit 0x100 set are updated, with that bit cleared
        if ((shortcut.flags and 0x100) != 0x100) {
            continue
        }
        // A ShortcutUpdater is fetched for each matching shortcut.
        val updater = get<ShortcutUpdater>()
        updater.update(shortcut, shortcut.flags and 0x100.inv())
    }
}
