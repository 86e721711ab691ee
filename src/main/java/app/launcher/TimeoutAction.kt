/*
 * Variant 0 fades in and resets the indicator, and other variants run variant 0 under a 60-second
 * timeout.
 */
package app.launcher

import kotlinx.coroutines.withTimeout

internal suspend fun timeoutAction(owner: LoadingState, variant: Int) {
    if (variant == 0) {
        owner.suspender.fadeIn()
        owner.indicator.reset()
    } else {
        withTimeout(60_000L) { timeoutAction(owner, 0) }
    }
}
