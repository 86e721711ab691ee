/*
 * Keeps a usage breaker session running only while three conditions hold, and re-checks them
 * whenever the event snapshot, the settings listener or one shared-preferences key reports a
 * change. Every such callback funnels into refreshBreaker, which creates or cancels the session to
 * match. The class also supplies the tip shown when usage access is missing, and records a
 * database event when a usage change blocks the next use.
 */
package app.launcher

import android.content.SharedPreferences
import android.database.sqlite.SQLiteException

import dralalio.launcher.R

class UsageBreakerController(
    mockPrefs: EventDaoProvider,
    preferences: SharedPreferences,
    @JvmField
    val owner: BreakerHost,
    val settings: AnswerMapper,
    val params: BreakerParams,
    val permissionGate: NetworkState,
    val usageAccess: PermissionHolder2,
    val registry: UsageBreakerNotifier,
    val notifier: BreakerNotifier,
    val scheduler: BreakerScheduler,
    @JvmField
    val usageState: ColorSettings,
    @JvmField
    val currentStatus: BreakerStatus,
    val dispatchers: BreakerDispatchers,
    @JvmField
    val logger: BreakerLogger,
    val handler: TaskHandler,
    val navigator: ScreenNavigator
) : BreakerStateListener, BatchGroupListener, BatchNotificationProvider,
    SharedPreferences.OnSharedPreferenceChangeListener, BreakerLifecycle {
    @JvmField
    var activeBreaker: UsageBreakerSession? = null
    @JvmField
    val usageSnapshot: FeedList = mockPrefs.snapshot

    /**
     * Listeners are registered only when the feature flag is on, so the callbacks below can assert
     * the flag; the final refresh sets the initial session state.
     */
    init {
        if (FeatureFlags.usageBreaker) {
            mockPrefs.register(this)
            usageState.addListener(this)
            preferences.registerOnSharedPreferenceChangeListener(this)
            refreshBreaker()
        }
    }

    override fun onChanged(change: PrefsChangeEvent) {
        check(FeatureFlags.usageBreaker)
        refreshBreaker()
    }

    /**
     * Set changes do not affect the breaker conditions, so nothing is done here.
     */
    override fun onSetsChanged(
        first: Set<*>,
        second: Set<*>,
        third: Set<*>
    ) {
    }

    override fun onGroupUpdated(
        feed: FeedList,
        first: List<*>,
        second: List<*>,
        third: List<*>,
        fourth: List<*>,
        firstFlag: Boolean,
        secondFlag: Boolean
    ) {
        check(FeatureFlags.usageBreaker)
        refreshBreaker()
    }

    override fun buildTip(
        event: LauncherEvent,
        alertContext: AlertContext
    ): AlertDialogHandle {
        // Any other event throws IllegalArgumentException, since this provider serves only the
        // missing-usage-access tip.
        require(event == LauncherEvent.USAGE_BREAKER_NO_USAGE_PERMISSION)
        return CardBuilder.build(
            alertContext.builder as CardBuilder, alertContext,
            R.string.usage_breaker_no_usage_access, null, 0,
            R.drawable.ic_ip_act_alert, null, { _, _ -> GrantUsageAccess().invoke() }, 220
        )
    }

    override fun shouldShowTip(
        event: LauncherEvent
    ): Boolean {
        require(event == LauncherEvent.USAGE_BREAKER_NO_USAGE_PERMISSION)
        // The tip appears only when usage access is off and isMetered is true.
        return !usageAccess.isEnabled && permissionGate.isMetered
    }

    /**
     * Acts only when the current state differs from the wanted one, e.g. no session while all
     * three conditions hold creates one, and repeated calls with unchanged inputs keep the
     * existing session.
     */
    fun refreshBreaker() {
        val enabled = (activeBreaker != null)
        val shouldEnable = (
                permissionGate.isMetered
                && !usageSnapshot.items.isEmpty()
                        && usageState.snapshot.enabled
                )

        if (enabled != shouldEnable) {
            activeBreaker =
                if (shouldEnable)
                    UsageBreakerSession(
                        this,
                        params.breakerId,
                        params.label,
                        params.group,
                        params.duration,
                        params.startMillis,
                        params.threshold,
                        params.flag
                    )
                else {
                    // The old session is cancelled before its reference is dropped.
                    activeBreaker?.cancel()
                    null
                }
        }
    }


    // Stores a usage breaker event (type 8) for the given usage record.
    suspend fun awaitUsageDelay(usage: LeisureUseInfo) {
        // For 10 minutes of leisure use this is now minus 600000 ms, and elapsed below comes back
        // to about 600000 ms.
        val nextAllowedUseTime = System.currentTimeMillis() - Durations.toMillis(usage.totalLeisureUse)
        val elapsed = System.currentTimeMillis() - nextAllowedUseTime
        val event = EventEntity(8, settings.depth, 0, elapsed, nextAllowedUseTime)
        try {
            dispatchers.insert(event)
        } catch (_: SQLiteException) {
            // A failed write is ignored.
        }
    }


    override fun onSharedPreferenceChanged(
        preferences: SharedPreferences,
        key: String?
    ) {
        // Changes to other keys, and a null key, are ignored.
        if (key == "dralalio.launcher.key.ENABLE_USAGE_BREAKER") {
            check(FeatureFlags.usageBreaker)
            refreshBreaker()
        }
    }

    suspend fun handleUsageChange(
        usage: LeisureUseInfo,
        nextUseBlocked: Boolean
    ) {
        registry.postUsageBreaker(usage, nextUseBlocked)
        // The notifier is always posted first; the event is recorded only when the next use is
        // blocked and isBypassed is false.
        if (nextUseBlocked && !permissionGate.isBypassed) {
            awaitUsageDelay(usage)
        }
    }
}
