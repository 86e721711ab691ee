/*
 * Offers a wellbeing survey as a launcher tip and runs the flow behind it. shouldShowTip gates the
 * tip on the sleep survey setting, bit 1 of the survey flags preference and a remote flag. The
 * tip's action launches runSurveyFlow in analyticsLogger's scope. That flow shows a confirm
 * dialog, submits the survey, may run refreshUsageSurven so the user can pick their most used
 * apps, and then sets bit 1 so the tip stops showing. Changes to the watched preference keys
 * re-register the tip with surveyManager.
 */
package app.launcher

import android.content.SharedPreferences
import dralalio.launcher.R
import dralalio.launcher.usage.stats.UnknownAppUseException
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Construction alone hooks the instance to surveyManager, preferences and the remote config
 * callbacks in init; nothing here unregisters it.
 */
class WellbeingSurveyOnboarding(
    private val remoteConfig: RemoteConfigStore,
    private val surveyManager: BreakerNotifier,
    private val appUsageAccess: PrefsProvider,
    private val context: CardBuilder,
    private val usageCache: EventDaoProvider,
    private val analyticsLogger: kotlinx.coroutines.CoroutineScope,
    private val preferences: SharedPreferences,
    private val scheduler: SurveySubmitter,
    private val usageReportGate: PermissionHolder2,
    private val surveyRepository: MarkerInterface2,
    private val surveyPolicy: ProfileAppsPresenter,
    private val appUsageFilter: Marker6,
    private val usageWindowProvider: UsageReportClient,
    private val coroutineDispatcher: BreakerHost,
    private val answerCollector: ResponseUploader,
    private val delayer: SurveyStepFifteen
) : BatchNotificationProvider, CacheResettable, SharedPreferences.OnSharedPreferenceChangeListener {

    /** What the week's usage step (LauncherBackgroundTask 6) reads: the apps, this profile, the app lookup, the usage. */
    val appRepository get() = surveyRepository
    val userProvider get() = appUsageFilter
    val itemIndex get() = surveyPolicy
    val usageSource get() = usageWindowProvider

    companion object {
        /** Minimum usage duration for an app to qualify for the survey. */
        private val MIN_USAGE_DURATION_FOR_SURVEY = 10.minutes
    }

    /**
     * The same instance is passed as listener three times: surveyManager calls buildTip and
     * shouldShowTip, preferences call onSharedPreferenceChanged, and the remote config callback
     * list holds it too.
     */
    init {
        surveyManager.registerListener(LauncherEvent.WELLBEING_INITIATIVE_FIRST_SURVEY, this)
        preferences.registerOnSharedPreferenceChangeListener(this)
        remoteConfig.callbacks.add(this)
    }

    /**
     * Accepts only WELLBEING_INITIATIVE_FIRST_SURVEY; any other event fails require with
     * IllegalArgumentException. The button launches the flow as a coroutine rather than running it
     * inline, so the click handler returns at once.
     */
    override fun buildTip(pu: LauncherEvent, f: AlertContext): AlertDialogHandle {
        require(pu == LauncherEvent.WELLBEING_INITIATIVE_FIRST_SURVEY)
        return context.build(
            f,
            title = R.string.wi_survey_onboarding_tip_message,
            buttonText = R.string.button_show_me_how,
            icon = R.drawable.ic_ip_act_survey,
            action = {
                    analyticsLogger.launch {
                        // Runs in analyticsLogger's scope, so cancelling that scope cancels a flow
                        // in progress.
                        runSurveyFlow()
                    }
            }
        )
    }

    /**
     * Like buildTip, rejects any other event.
     */
    override fun shouldShowTip(pu: LauncherEvent): Boolean {
        require(pu == LauncherEvent.WELLBEING_INITIATIVE_FIRST_SURVEY)
        // The survey shows only when all three hold: sleep surveys are enabled, bit 1 of
        // WELLBEING_SURVEY_FLAGS is clear, and the remote flag does not disable it. A missing remote
        // value counts as not disabled, so the tip shows.
        return appUsageAccess.isSleepSurveyEnabled()
                && (preferences.getInt("dralalio.launcher.key.WELLBEING_SURVEY_FLAGS", 0) and 1) != 1
                && remoteConfig.getBoolean("digital_wellbeing_surveys_onboarding_disabled") != true
    }

    /**
     * Suspends until the user answers the confirm dialog and returns only its result, on which
     * runSurveyFlow branches.
     */
    suspend fun showSurveyDialog(): ConfirmResult {
        return coroutineDispatcher.showConfirm(ActionFunction(4)).result
    }

    /**
     * Makes the same registration as init and onSharedPreferenceChanged.
     */
    override fun refresh() {
        surveyManager.registerListener(LauncherEvent.WELLBEING_INITIATIVE_FIRST_SURVEY, this)
    }

    /**
     * Only the four listed keys fall through to the re-registration below; their empty branches
     * exist just to select them, and any other key, null included, returns early.
     */
    override fun onSharedPreferenceChanged(preferences: SharedPreferences, s: String?) {
        when (s) {
            "dralalio.launcher.key.WELLBEING_SURVEY_FLAGS" -> {
            }

            "dralalio.launcher.key.SLEEP_SURVEY_ENABLED" -> {
            }

            "dralalio.launcher.key.NEXT_USAGE_REPORT_TIME" -> {
            }

            "dralalio.launcher.key.ANALYTICS" -> {
            }

            else -> return
        }
        surveyManager.registerListener(LauncherEvent.WELLBEING_INITIATIVE_FIRST_SURVEY, this)
    }

    /**
     * Steps run in order: confirm dialog, survey submit, optional usage step, a two second pause,
     * then the completion bit. NEGATIVE leaves the flags untouched, so the tip can show again.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun runSurveyFlow() {
        when (showSurveyDialog()) {
            ConfirmResult.POSITIVE -> {
                // The question source is cast to a function from Context to a question list;
                // submitSurvey's boolean result decides whether the flow continues.
                val granted = scheduler.submitSurvey(
                    true, ActionDispatcher7(
                        0,
                        ActionFunction(5)
                    ) as (android.content.Context) -> List<SurveyQuestion>
                )
                // Stops if submission failed or the sleep survey setting is off, leaving bit 1
                // clear.
                if (!granted || !appUsageAccess.isSleepSurveyEnabled()) {
                    return
                }
                // The usage step needs both the feature switch and usage report permission;
                // without either, the flow goes straight to marking completion.
                if (SurveyFeatures.usageSurveyEnabled && usageReportGate.hasPermission()) {
                    // getOrNull turns a failure, such as no app reaching ten minutes, into null,
                    // which does nothing here.
                    when (refreshUsageSurven(false).getOrNull()) {
                        // The apps submitted end the survey, which counts as done below.
                        ConfirmResult.POSITIVE -> {}
                        // Nothing to do here; refreshUsageSurven has already cleared the cached
                        // selections.
                        ConfirmResult.NEUTRAL -> {
                        }

                        ConfirmResult.NEGATIVE -> {
                            // Postpone the next app use survey by one day.
                            val editor = preferences.edit()
                            editor.putLong(
                                "dralalio.launcher.key.APP_USE_SURVEY_NEXT_COOLDOWN_EXPIRATION",
                                System.currentTimeMillis() + 86400000L
                            )
                            editor.apply()
                        }

                        null -> {
                        }
                    }
                }
                // Checked again because the usage step suspends, and the setting may have changed
                // meanwhile.
                if (!appUsageAccess.isSleepSurveyEnabled()) {
                    return
                }
                delayer.delay(2000L)
                // Marks the first survey as done.
                val editor = preferences.edit()
                // ORs in bit 1 and keeps the other bits: a stored 4 becomes 5, and shouldShowTip
                // then reads (5 and 1) = 1 and hides the tip.
                editor.putInt(
                    "dralalio.launcher.key.WELLBEING_SURVEY_FLAGS",
                    preferences.getInt("dralalio.launcher.key.WELLBEING_SURVEY_FLAGS", 0) or 1
                )
                editor.apply()
            }

            ConfirmResult.NEUTRAL -> {
                // A POSITIVE second answer marks the survey done without submitting anything. Any
                // other answer restarts the whole flow, dialog included, and each repeat nests
                // another call.
                if (answerCollector.collectAnswer() == ConfirmResult.POSITIVE) {
                    val editor = preferences.edit()
                    editor.putInt(
                        "dralalio.launcher.key.WELLBEING_SURVEY_FLAGS",
                        preferences.getInt("dralalio.launcher.key.WELLBEING_SURVEY_FLAGS", 0) or 1
                    )
                    editor.apply()
                } else {
                    runSurveyFlow()
                }
            }

            // Declining leaves the flags as they were.
            ConfirmResult.NEGATIVE -> return
        }
    }

    /**
     * Gets a usage summary from awaitUsageAccessGranted, keeps apps with at least ten minutes of
     * use, offers them for selection, and records the choice in usageCache. The refresh argument
     * only adds a two second pause after a POSITIVE answer; runSurveyFlow passes false.
     */
    suspend fun refreshUsageSurven(refresh: Boolean): Result<ConfirmResult> {
        // Example: usages of 45, 12, 9 and 30 minutes give 45, 30, 12, with the 9 minute app
        // dropped; at most six apps are offered.
        return awaitUsageAccessGranted().fold(
            onSuccess = { summary: List<AppUsage> ->
                val appsWithSufficientUsage = summary
                    .filter { it.usageDuration >= MIN_USAGE_DURATION_FOR_SURVEY }
                    .sortedByDescending { it.usageDuration }
                    .take(6)
                if (appsWithSufficientUsage.isNotEmpty()) {
                    // A fresh formatter is created for each dialog and passed along with the app
                    // and usage pairs.
                    val surveyState = DurationFormatter()
                    val response = coroutineDispatcher.showConfirm(
                        DialogStepRunner(20, appsWithSufficientUsage.map { Tuple(it.item, it) }, surveyState)
                    )
                    val result = response.result
                    val selectedApps = response.selectedApps
                    when (result) {
                        ConfirmResult.POSITIVE -> {
                            // Unselected apps are the offered ones the user left out: if A, B and
                            // C are offered and A is chosen, B and C are unselected.
                            val unselectedApps = appsWithSufficientUsage
                                .map { it.item }
                                .filter { it !in selectedApps }
                            // addAll appends to what the cache already holds; only NEUTRAL clears
                            // it.
                            usageCache.selectedApps.addAll(selectedApps)
                            usageCache.unselectedApps.addAll(unselectedApps)
                            if (refresh) {
                                delayer.delay(2000L)
                            }
                        }

                        // Discards every cached choice, earlier ones included, then asks a
                        // follow-up whose answer is ignored here.
                        ConfirmResult.NEUTRAL -> {
                            usageCache.selectedApps.clear()
                            usageCache.unselectedApps.clear()
                            answerCollector.collectAnswer()
                        }

                        // Declining ("I would rather not say") ends the step; the survey flow then puts the next
                        // app use survey off a day.
                        ConfirmResult.NEGATIVE -> {}
                    }
                    // Every dialog outcome, NEGATIVE included, returns success; only an empty list
                    // or a failed lookup returns failure.
                    Result.success(result)
                } else {
                    // Both failure paths call show with ActionFunction(6) before returning
                    // failure.
                    coroutineDispatcher.show(ActionFunction(6))
                    Result.failure(
                        NoSuchElementException("No apps with a duration of at least $MIN_USAGE_DURATION_FOR_SURVEY")
                    )
                }
            },
            onFailure = { error ->
                val e = error as UnknownAppUseException
                coroutineDispatcher.show(ActionFunction(6))
                Result.failure(e)
            }
        )
    }

    /**
     * Runs the LauncherBackgroundTask step on Dispatchers.IO, so the usage query stays off the
     * caller's thread. The task receives this instance, whose getters above supply what it reads.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun awaitUsageAccessGranted(): Result<List<AppUsage>> = withContext(Dispatchers.IO,
        LauncherBackgroundTask(this@WellbeingSurveyOnboarding, null, 6) as suspend kotlinx.coroutines.CoroutineScope.() -> Result<List<AppUsage>>)
}
