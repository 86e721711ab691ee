package app.launcher

import kotlin.coroutines.Continuation

/**
 * A suspending transform of one value, run by LauncherSuspendLambda: returns the new value or the
 * suspension marker.
 */
fun interface ValueTransform {
    fun transform(value: Any?, continuation: Continuation<Any?>): Any?
}
