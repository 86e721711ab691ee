/*
 * Returns suspend lambdas over CoroutineScope. Two of them filter the holder's deferred items by
 * resolved mode and append the entries from resolveDeferred(). The third verifies a CheckItem in
 * up to four attempts and mutates the passed Backoff and CountdownState, so the delay and the
 * fatal count stay in the caller's objects. That holder moves from Verifying, sometimes through
 * AwaitingUserAction, to Verified or VerificationFailed.
 */
package app.launcher

import dralalio.launcher.util.exception.PvException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

fun individualItemsTask(
    owner: CheckScope,
): suspend CoroutineScope.() -> List<LauncherEntry> = {
    val result = ArrayList<LauncherEntry>()
    for (item in (owner.holder as LauncherModel).deferredItems) {
        // system items are always kept, the others unless they resolve to INDIVIDUAL
        if (item.isSystemItem || owner.resolveMode(item) != ItemMode.INDIVIDUAL) {
            result.add(item)
        }
    }
    result.addAll((owner.holder as LauncherModel).resolveDeferred())
    result
}

fun fallbackItemsTask(
    owner: CheckScope,
): suspend CoroutineScope.() -> List<LauncherEntry> = {
    val result = ArrayList<LauncherEntry>()
    for (item in (owner.holder as LauncherModel).deferredItems) {
        // only non-system items that resolve to FALLBACK
        if (!item.isSystemItem && owner.resolveMode(item) == ItemMode.FALLBACK) {
            result.add(item)
        }
    }
    for (entry in (owner.holder as LauncherModel).resolveDeferred()) {
        if (!entry.isSystemItem) {
            result.add(entry)
        }
    }
    result
}

fun verificationRetryTask(
    holder: CheckItem,
    backoff: Backoff,
    fatalFailures: CountdownState,
    deferredList: ArrayList<SystemCheck>,
): suspend CoroutineScope.() -> Unit = {
    var error: PvException? = null
    holder.updateState(Verifying)
    var attempt = 0
    while (attempt < 4) {
        // The wait runs before every attempt, the first included, using whatever delay earlier
        // failures left.
        delay(backoff.delayMs)
        try {
            Log2.logger.log("Start verification (attempt #$attempt)")
            withContext(Dispatchers.IO) {
                holder.performVerification(deferredList)
            }
            error = null
            break
        } catch (e: PvException) {
            Log2.logger.error("Verification failed: $e")
            // fatal errors wait longer and stop retrying after the second one, keeping the previous result
            if (e.isFatal) {
                if (backoff.delayMs < 6000L) {
                    backoff.delayMs = 6000L
                }
                if (++fatalFailures.count >= 2) {
                    break
                }
            } else if (backoff.delayMs <= 1000L) {
                backoff.delayMs = 1000L
            }
            // Non-fatal errors raise the delay to at least 1000 ms before doubling, so 0 becomes
            // 2000 and 3000 becomes 6000; a fatal error turns 500 into 12000.
            backoff.delayMs *= 2L
            error = e
            if (e.requiresUserAction) {
                holder.updateState(AwaitingUserAction)
                // Suspends until the user acts, and this attempt still counts toward the four.
                holder.userActionSignal.await()
                holder.updateState(Verifying)
            } else {
                reportError(e)
            }
        }
        attempt++
    }
    if (isActive) {
        Log2.logger.log("finishing verification: verificationSuccessful=${error == null}")
        holder.updateState(if (error != null) VerificationFailed(error) else Verified)
        holder.verificationJob = null
    }
}
