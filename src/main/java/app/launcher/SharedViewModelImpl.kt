package app.launcher

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import common.PendingRestartKey
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The host shared by the activities: posts actions to whichever BaseActivity is shown (events),
 * and keeps the requests that wait for an activity result (resultCallbacks), which
 * BaseActivity.onActivityResult completes. It is the navigator's owner too (NavigatorOwner), whose
 * lifecycle the start adds the navigator to.
 */
open class SharedViewModelImpl : NavigatorOwner() {
    @JvmField
    val events = ObservableEvents()

    @JvmField
    val resultCallbacks = CallbackList()

    /** Runs the action with the shown activity as soon as one observes the events. */
    fun post(action: (WeakReference<Activity>) -> Unit) {
        events.postValue(action)
    }

    /** How many refreshes were asked for: each open activity made before the last one recreates once it shows (BaseActivity.onCreate). */
    @JvmField
    val refreshes = MutableLiveData(0)
    private val refreshCount = AtomicInteger()

    override fun refresh(scope: CoroutineScope) {
        refreshes.postValue(refreshCount.incrementAndGet())
    }

    /** The restarts left with this host, each key once, in the order they were asked for. */
    @JvmField
    val pendingRestarts = LinkedHashSet<PendingRestartKey>()

    override fun pendingRestart(key: PendingRestartKey) {
        pendingRestarts.add(key)
    }

    override suspend fun startForResult(intent: Intent, requestCode: Int): ResultData? =
        performLaunch(intent, requestCode, null)

    /**
     * Starts [intent] with launch [options] from the shown activity for [requestCode] and waits
     * for the result; null when no activity is shown, ActivityNotFoundException when none takes it.
     * [start] starts it from the shown activity (another start, such as the widget host's, may stand for it).
     */
    suspend fun performLaunch(intent: Intent, requestCode: Int, options: Bundle?,
            @Suppress("DEPRECATION") start: (Activity) -> Unit = { it.startActivityForResult(intent, requestCode, options) }): ResultData? =
        suspendCancellableCoroutine { continuation ->
            val request = ResultRequest(requestCode, this) { result ->
                if (continuation.isActive) continuation.resume(result)
            }
            resultCallbacks.add(request)
            continuation.invokeOnCancellation { resultCallbacks.remove(request) }
            post { ref ->
                val activity = ref.get()
                if (activity == null) {
                    resultCallbacks.remove(request)
                    if (continuation.isActive) continuation.resume(null)
                } else try {
                    start(activity)
                } catch (e: android.content.ActivityNotFoundException) {
                    // No activity takes the intent: the waiting caller gets the failure, as it would from a direct start.
                    resultCallbacks.remove(request)
                    if (continuation.isActive) continuation.resumeWith(Result.failure(e))
                }
            }
        }
}
