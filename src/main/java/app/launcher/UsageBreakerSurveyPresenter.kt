/*
 * Decides whether to request the Usage Breaker survey tip, and builds its card when asked.
 * checkAndShowSurvey first stores eligibility in the settings. On success it marks the survey as
 * sent and completed, then requests USAGE_BREAKER_SURVEY with this presenter as provider.
 * Construction and refresh both clear the stored shown-at time.
 */
package app.launcher

import android.content.SharedPreferences
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows the Usage Breaker survey tip card and remembers once the survey has been completed.
 */
class UsageBreakerSurveyPresenter(
    private val scope: CoroutineScope,
    prefs: SharedPreferences,
    private val host: RemoteConfigStore,
    private val navigator: BreakerDispatchers,
    private val breakerHost: BreakerHost,
    private val stateFlow: SurveySubmitter,
    private val usageBreakerPolicy: NetworkState,
    private val userState: EventBus,
    private val surveyRequests: BreakerNotifier,
    private val dialogLauncher: CardBuilder,
) : BatchNotificationProvider, CacheResettable {
    // Whether the survey tip is currently waiting to be shown.
    var surveyPending: Boolean = false

    // Persisted flag backing [hasCompletedSurvey].
    private val completedPreference =
        PrefDelegates.booleanPref(prefs, "dralalio.launcher.key.USAGE_BREAKER_SURVEY_COMPLETED", false)
    /**
     * Reads and writes go through the SharedPreferences delegate, so the value persists across
     * restarts. Only this class can set it.
     */
    var hasCompletedSurvey: Boolean by completedPreference
        private set

    init {
        scope.launch { stateFlow.updateSettings(true) { it.copy(usageBreakerSurveyShownAtMs = null) } }
    }


    suspend fun checkAndShowSurvey() {
        val shouldShowSurvey = usageBreakerPolicy.isEligible() && userState.pending.items.isNotEmpty()
        // A false result from the settings update stops here, before eligibility is even checked,
        // so nothing is requested.
        if (!stateFlow.updateSettings(true) { it.copy(usageBreakerSurveyEligible = shouldShowSurvey) }) return
        if (!shouldShowSurvey) return

        stateFlow.updateSettings(true) { settings -> settings.sentActiveSurvey() }
        hasCompletedSurvey = true
        surveyPending = false
        surveyRequests.request(LauncherEvent.USAGE_BREAKER_SURVEY, this)
    }

    override fun buildTip(event: LauncherEvent, context: AlertContext): AlertDialogHandle {
        // Any other event fails with IllegalArgumentException, because this provider handles only
        // the survey tip.
        require(event == LauncherEvent.USAGE_BREAKER_SURVEY)

        // The positive action opens the survey, reports the sent link to the breaker host and
        // returns true. The other action clears the share and reports that to the host.
        return dialogLauncher.build(
            context = context,
            title = R.string.wi_survey_usage_breaker_feedback_tip_message,
            icon = R.drawable.ic_ip_act_survey,
            onPositive = {
                navigator.openSurvey { breakerHost.sentSurveyLink() }
                true
        },
            action = { navigator.clearShare { breakerHost.clearedShare() } },
        )
    }

    override fun shouldShowTip(event: LauncherEvent): Boolean {
        require(event == LauncherEvent.USAGE_BREAKER_SURVEY)
        return surveyPending
    }

    /**
     * Repeats the constructor's clearing of the shown-at time in a new coroutine, so this method
     * returns before the update finishes.
     */
    override fun refresh() {
        scope.launch { stateFlow.updateSettings(true) { it.copy(usageBreakerSurveyShownAtMs = null) } }
    }
}
