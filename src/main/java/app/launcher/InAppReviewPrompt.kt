package app.launcher

import android.content.Context
import android.content.SharedPreferences
import com.google.android.play.core.review.ReviewManagerFactory
import common.getClampedDouble
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.random.Random
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.DurationUnit.MILLISECONDS
import kotlin.time.toDuration

class InAppReviewPrompt(
    engagementStore: ScreenNavigator,
    private val scope: ActivityHost,
    private val context: Context,
    private val preferences: SharedPreferences,
    private val remoteConfig: RemoteConfigStore,
    private val settings: UserSettings,
    private val appScope: CoroutineScope,
    private val appState: ColorSettings
) : RatePromptHost {

    private val reviewManager by lazy(LazyThreadSafetyMode.NONE) {
        ReviewManagerFactory.create(context)
    }

    private val promptStats = PromptStats(engagementStore, appScope) {
        showPrompt()
    }

    /** Set while a review flow request of this run waits for its answer. */
    private var isShown = false

    private suspend fun showPrompt() {
        if (shouldSkipRatePrompt()) {
            return
        }

        if (!canRequestInAppReview(settings)) {
            return
        }

        isShown = true
        // The shown timestamp is stored only when the flow request succeeds, so a failed request
        // leaves the 30-day interval unstarted and the next check may try again.
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            // Answered: from now on the stored date (30 days after a success) decides the next prompt.
            isShown = false
            if (task.isSuccessful) {
                // The review the store handed back shows over the shown activity: asking for it shows nothing.
                (scope as RateActivityHost).post { shown -> shown.get()?.let { reviewManager.launchReviewFlow(it, task.result) } }
                preferences.edit().putLong(LAST_PROMPT_SHOWN_DATE_KEY, System.currentTimeMillis()).apply()
            }
        }
    }

    fun shouldSkipRatePrompt(): Boolean {
        val currentTime = System.currentTimeMillis()

        val lastPromptTime = preferences.getLong(LAST_PROMPT_SHOWN_DATE_KEY, 0L)

        // Skip rate prompt if it was already shown during the last `promptInterval`
        if (currentTime - lastPromptTime < promptInterval.inWholeMilliseconds) {
            return true
        }

        // Skip rate prompt for new users
        val timeSinceFirstLaunch =
            (System.currentTimeMillis() - (settings as DefaultRoleState).getStartTime()).takeIf { it >= 0 }?.toDuration(MILLISECONDS)
                ?: Duration.ZERO

        val forceEnableTimeSpan =
            remoteConfig.getInt("block_prompt_for_new_users_time_span_days")?.days ?: oneDay

        if (timeSinceFirstLaunch < forceEnableTimeSpan) {
            val forceEnableForPro = remoteConfig.getBoolean("rate_prompt_show_to_new_pro_users") ?: false

            // New pro users may still see it when remote config allows it
            if (!appState.proState.isPro || !forceEnableForPro) {
                return true
            }
        }

        // Don't show if it was already marked as shown
        if (isShown) {
            return true
        }

        // Prompting needs an explicit true from remote config; a missing value counts as off.
        return remoteConfig.getBoolean("show_rate_prompt") != true
    }

    /** In-app review is asked for only once the launcher is the default home app. */
    private fun canRequestInAppReview(settings: UserSettings): Boolean =
        (settings as DefaultRoleState).isCompleted

    /** Offers the prompt with [probability] (0 never, 1 always) unless it is to be skipped. */
    fun setProbability(probability: Double) {
        if (!shouldSkipRatePrompt() && probability > 0 && Random.nextDouble() <= probability) {
            appScope.launch { showPrompt() }
        }
    }

    /** A theme applied offers the prompt with the remote probability rate_prompt_themes_probability (the first commit's HomeThemeTask.reloadRatePrompt). */
    fun offerAfterThemeApplied() = setProbability(remoteConfig.getClampedDouble("rate_prompt_themes_probability"))

    override fun updateDouble(engagement: Double) {
        if (shouldSkipRatePrompt()) {
            return
        }

        // Zero or negative engagement is dropped so the stats only ever grow.
        if (engagement <= 0) {
            return
        }

        promptStats.incrementEngagement(engagement)
    }

    /** Shows the review prompt (see [showPrompt]); for callers outside this class. */
    suspend fun requestReview() = showPrompt()

    companion object {
        /** [showPrompt] for a hand-written state machine: Java callers pass the prompt and their continuation. */
        @JvmStatic
        suspend fun requestReview(prompt: InAppReviewPrompt) = prompt.showPrompt()

        private const val LAST_PROMPT_SHOWN_DATE_KEY = "dralalio.launcher.key.LAST_RATE_PROMPT_SHOWN_DATE"
        private val promptInterval = 30.days
        private val oneDay = 1.days
    }
}
