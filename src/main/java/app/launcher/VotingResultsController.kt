package app.launcher

import android.content.SharedPreferences
import android.view.View
import dralalio.launcher.R

/**
 * The Anycons voting results tip (LauncherEvent.ANYCON_VOTING_RESULTS), registered at start with
 * [registry]: its card shows to a user who voted (here or on another device, the keys the voting
 * notice reads) until it is dismissed, which is stored in [preferences] (CallbackDispatcher 7, its
 * "Got it" and its perform); the stored dismissal has the registry ask again, as the notice's does.
 */
class VotingResultsController(
    override val preferences: SharedPreferences,
    @JvmField val registry: BreakerNotifier,
) : VotingResultsTip, BatchNotificationProvider, SharedPreferences.OnSharedPreferenceChangeListener {

    init {
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun shouldShowTip(event: LauncherEvent): Boolean {
        require(event == LauncherEvent.ANYCON_VOTING_RESULTS)
        val votes = preferences.getString("dralalio.launcher.key.ANYCON_VOTING_VOTES", "")
        val voted = !votes.isNullOrEmpty() ||
            preferences.getBoolean("dralalio.launcher.key.ANYCON_VOTING_VOTED_ON_OTHER_DEVICE", false)
        return voted && !preferences.getBoolean("dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_DISMISSED", false)
    }

    override fun buildTip(event: LauncherEvent, context: AlertContext): AlertDialogHandle {
        require(event == LauncherEvent.ANYCON_VOTING_RESULTS)
        val dismiss = CallbackDispatcher(7, this)
        return CardBuilder.build(
            context.builder as CardBuilder, context, 0,
            ErrorLogger.joinStrings(context.context as android.content.Context, R.string.concatenation_middot, R.string.anycons_voting_title, R.string.voting_results_subtitle),
            R.string.button_got_it, R.drawable.ic_ip_act_vote_sent, dismiss, { _: AlertDialogHandle, _: View -> dismiss(null) }, 0,
        )
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_DISMISSED") {
            registry.dispatch(LauncherEvent.ANYCON_VOTING_RESULTS, this)
        }
    }
}
