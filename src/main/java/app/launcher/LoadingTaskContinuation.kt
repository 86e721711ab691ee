/*
 * Extension functions launch coroutines that update a style list adapter and merge flows. One
 * loads a style card behind a timed loading animation and stores either a card or an error item.
 * Another waits for the network, then resets an error item. The third forwards one flow's values
 * into a shared channel. Each change to items is followed by a posted notifyItemChanged, so the
 * redraw runs on the view's thread.
 */
package app.launcher

import dralalio.launcher.util.exception.ServerUnreachableException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.collections.IndexedValue
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.core.component.get
import org.koin.core.context.GlobalContext

fun GlanceStylesAdapter.loadStyleCard(holder: LoadingItemViewHolder, adapterPosition: Int, item: ResultSuccess) = launch {
    val res = (holder as LoadingItemViewHolder).loadingAnimationView.showWithTimeout(0.5.seconds, true) {
        loadStyle(item)
    }
    // A failed Result becomes an error item holding its exception, and a successful one becomes a
    // card, so getOrThrow is reached only on success.
    items[adapterPosition] =
            res.exceptionOrNull()
                    ?.let { StyleErrorItem(item.style, it) }
                    ?: StyleCardItem(item.style, res.getOrThrow())
    holder.itemView.post { notifyItemChanged(adapterPosition) }
}

fun GlanceStylesAdapter.retryWhenReachable(item: StyleErrorItem, holder: ErrorViewHolder, adapterPosition: Int) = launch {
    // Only an unreachable server is retried, and only while the context is not enabled
    if (item.error !is ServerUnreachableException || binder.isNetworkAvailable()) {
        return@launch
    }
    binder.awaitNetwork()
    // Putting back a ResultSuccess with the same style returns the row to the item type that
    // loadStyleCard takes as input.
    items[adapterPosition] = ResultSuccess(item.style)
    holder.itemView.post { notifyItemChanged(adapterPosition) }
}

fun <T> CoroutineScope.launchCollector(
        tasks: Array<out Flow<T>>,
        index: Int,
        activeTasks: AtomicInteger,
        resultChannel: SendChannel<IndexedValue<T>>
) = launch {
    try {
        // Each value is tagged with its flow's index so the receiver can tell the sources apart,
        // and send may suspend until the channel has room.
        tasks[index].collect { value -> resultChannel.send(IndexedValue(index, value)) }
    } finally {
        // The last collector to finish closes the channel
        if (activeTasks.decrementAndGet() == 0) {
            resultChannel.close()
        }
    }
}
