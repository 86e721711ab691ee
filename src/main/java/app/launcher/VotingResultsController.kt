package app.launcher

import android.content.SharedPreferences

/**
 * The Anycons voting results tip (LauncherEvent.ANYCON_VOTING_RESULTS), registered at start with
 * [registry]; dismissing it is stored in [preferences] (CallbackDispatcher 7).
 */
class VotingResultsController(
    override val preferences: SharedPreferences,
    @JvmField val registry: BreakerNotifier,
) : VotingResultsTip
