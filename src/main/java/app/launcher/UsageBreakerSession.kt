package app.launcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.Duration

/**
 * A running usage breaker: from its creation until [cancel] it runs a [UsageSyncJob] that checks
 * the leisure apps' use ([awaitUsageDelay]) and hands each step to [owner].
 */
class UsageBreakerSession(
    val owner: UsageBreakerController,
    scope: CoroutineScope,
    dispatcher: CoroutineDispatcher,
    private val usageSource: UsageSourceImpl,
    private val window: Duration,
    private val startMillis: Long,
    val currentStatus: Status,
    val usageState: NetworkState
) {
    /** The breaker's progress: the index of the highest threshold reached, and whether leisure use is ongoing. */
    class Status {
        var activeBreaker = -1
        // Taken as ongoing at first: the reminder an earlier run of the launcher left (its process ended while a
        // leisure app was in use) is taken away by the first check that finds none in use.
        var permissionGate = true
    }

    private val job = scope.launch(dispatcher) { UsageSyncJob(this@UsageBreakerSession)(this) }

    companion object {
        /**
         * The ten usage steps, in minutes of leisure use (seconds in the breaker's debug mode), that the sync job
         * raises [Status.activeBreaker] to: multiples of its five-unit check period, a quarter hour
         * apart up to an hour and a half, then wider (each step reached posts a new reminder).
         */
        val thresholds: LongArray = longArrayOf(15, 30, 45, 60, 75, 90, 120, 150, 180, 240)
    }

    /**
     * Stops the sync job, and takes away its reminder, which the job would only take away once
     * leisure use stopped (its ongoing notification would otherwise stay with the breaker off).
     */
    fun cancel() {
        job.cancel()
        owner.registry.notifications.helper.manager.cancel(null, WidgetNotificationKind.USAGE_BREAKER.ordinal)
        // Nor is the breaker wanted any more: its card telling that notifications are off goes too.
        owner.registry.state.flags[WidgetNotificationKind.USAGE_BREAKER] = false
        owner.registry.state.events.log(LauncherEvent.USAGE_BREAKER_NO_NOTIFICATIONS, owner.registry.state)
    }

    /**
     * The leisure apps' (the controller's snapshot) use today in the window ending now: the total, the
     * apps in use now (most used first) and all leisure apps. Without usage access nothing counts.
     */
    suspend fun awaitUsageDelay(): LeisureUseInfo {
        val leisure = owner.usageSnapshot.items.mapTo(LinkedHashSet()) { (it as AppItem).itemInfo.packageName }
        val now = System.currentTimeMillis()
        // The reminder tells the use "on your phone today": use before the day began (local midnight) does not count.
        val dayStart = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
        val range = TimeRange(maxOf(startMillis, now - window.inWholeMilliseconds, dayStart), now)
        val outcome = suspendCoroutineUninterceptedOrReturn<Any?> { usageSource.queryUsage(range, leisure, it) }
        val value = if (outcome is Result<*>) outcome.getOrNull() else outcome.takeIf { ResultUtil.exceptionOf(it) == null }
        val used = (value as Map<*, *>? ?: emptyMap<Any, Any>()).values.map { it as UsageSummary }
            .filter { UsageTime(it.totalTime).isPositive() }
            .sortedByDescending { UsageTime(it.totalTime) }
        val total = used.fold(Duration.ZERO) { sum, it -> sum + UsageTime(it.totalTime) }
        return LeisureUseInfo(
            rawUsageTime(total),
            // The apps in use now (a session still open at the window's end): the reminder is for ongoing
            // leisure use, and the sync job takes it away once none is (not a day after the last use).
            used.filter { it.lastTime >= now }.mapTo(LinkedHashSet()) { it.packageName },
            leisure
        )
    }
}
