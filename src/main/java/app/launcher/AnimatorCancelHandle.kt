package app.launcher

import android.os.CancellationSignal

/**
 * Cancellation handler of a suspended request: when the waiting coroutine is cancelled, the
 * request's own cancellation is triggered. [mode] names the kind of [target]; 2 is the
 * platform's CancellationSignal (LocationManager.getCurrentLocation).
 */
class AnimatorCancelHandle(private val mode: Int, private val target: Any) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        when (mode) {
            2 -> (target as CancellationSignal).cancel()
        }
    }
}
