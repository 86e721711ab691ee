/*
 * Runs an endless loop that polls the owning session for leisure usage, rounds the total down to a
 * multiple of five, raises the session's active breaker level and passes the new record to the
 * owner's service. The period is five seconds when isBypassed is true, otherwise five minutes.
 * With used packages present, it sleeps until accumulated usage reaches the next period boundary.
 * With none, it clears permissionGate once, cancels notification 1, stores the breaker-enabled
 * flag, logs an event and sleeps one full period.
 */
package app.launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class UsageSyncJob(
    private val owner: UsageBreakerSession
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val svc = owner.owner
        val util = owner.usageState
        delay(1000L)
        // In metered mode the check period is counted in seconds instead of minutes
        val period = if (util.isBypassed()) 5L.toDuration(DurationUnit.SECONDS) else 5L.toDuration(DurationUnit.MINUTES)
        val periodMs = period.inWholeMilliseconds
        while (true) {
            val start = System.currentTimeMillis()
            val queryResult = owner.awaitUsageDelay()
            val dur = UsageTime(queryResult.totalLeisureUse)
            val pkgs = queryResult.usedLeisurePackages
            if (pkgs.isNotEmpty()) {
                // Usage below one period is not reported, but the loop still waits for the
                // boundary below.
                if (dur >= period) {
                    val totalMin = if (period < 1L.toDuration(DurationUnit.MINUTES)) dur.toLong(DurationUnit.SECONDS) else dur.toLong(DurationUnit.MINUTES)
                    // For example, 17 minutes leaves a remainder of 2, so 15 is reported.
                    val rem5 = totalMin % 5
                    val adjusted = totalMin - rem5

                    val prevState = owner.currentStatus.activeBreaker
                    var stateChanged = false
                    // Only levels above the current one are tested, so the breaker never drops
                    // here. A later index that also passes overwrites an earlier one.
                    for (i in (prevState + 1) until 10) {
                        if (adjusted >= UsageBreakerSession.thresholds[i]) {
                            owner.currentStatus.activeBreaker = i
                            stateChanged = true
                        }
                    }
                    val newDur = adjusted.toDuration(DurationUnit.MINUTES)
                    val newRec = LeisureUseInfo(rawUsageTime(newDur), pkgs, queryResult.activeLeisurePackages)
                    val status = owner.currentStatus
                    if (!status.permissionGate) {
                        status.permissionGate = true
                    }
                    svc.handleUsageChange(newRec, stateChanged)
                }
                val elapsed = (System.currentTimeMillis() - start).coerceAtLeast(0L)
                // Wait until the accumulated usage reaches the next period boundary
                delay(periodMs - (dur.inWholeMilliseconds + elapsed) % periodMs)
            } else {
                val status = owner.currentStatus
                // This runs only on the transition from gated to ungated, so the cancel and log
                // happen once per quiet spell.
                if (status.permissionGate) {
                    status.permissionGate = false
                    val notifier = svc.registry
                    val breakerEnabled = svc.usageState.isUsageBreakerEnabled()
                    notifier.notifications.helper.manager.cancel(null, 1)
                    val state = notifier.state
                    state.flags[StateKey.USAGE_BREAKER] = breakerEnabled
                    state.events.log(LauncherEvent.USAGE_BREAKER_NO_NOTIFICATIONS, state)
                }
                delay(periodMs)
            }
        }
    }
}
