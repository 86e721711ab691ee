/*
 * Shows a title built from the host's lazily created API and suspends until its callback resumes
 * with a result; after fifteen minutes it gives NEUTRAL instead.
 */
package app.launcher

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

suspend fun iconSizeCoroutine (
    host: AppCompatHost,
    calledFrom: ActivityType,
    action: Function1<Any?, Any?>
): ConfirmResult = withTimeoutOrNull(900_000L) { // 15 minutes
    suspendCancellableCoroutine { continuation ->
        val coroutine = TitleBuilderCoroutine(host.apiLazy.value) {
            action.run(it)

            continuation.resume(it)
        }

        coroutine.isCancelable = false

        // Any cancellation of the wait, the timeout included, also cancels the title on the host.
        continuation.invokeOnCancellation { coroutine.cancelTitle(host) }

        host.attachTitle(coroutine, calledFrom)
    }
} ?: ConfirmResult.NEUTRAL
