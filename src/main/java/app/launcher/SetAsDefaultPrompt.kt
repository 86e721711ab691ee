/*
 * Picks one onboarding dialog sequence that asks the user to make the launcher the system default,
 * runs it, and logs the outcome to Analytics. show is the entry point: it derives a flag from the
 * stored start time, showForVariant maps the remote-config variant to one of the run* methods, and
 * each of those shows a dialog through dialogHost and branches on its ConfirmResult. Every
 * positive path ends in choiceSource.launchSetDefaultFlow. runTrialStart and runTrialFlow also
 * save a trial start timestamp in preferences when that flow reports success. The companion holds
 * a separate notice that is not tied to this sequence.
 */
package app.launcher

import common.showPositiveDialog
import dralalio.launcher.R
import dralalio.launcher.savesystem.OnboardingSetAsDefaultPromptVariant

class SetAsDefaultPrompt(
    val scope: AppScope,
    val dialogHost: BreakerHost,
    val remoteConfig: RemoteConfigStore,
    val timestampStore: UserSettings,
    val choiceSource: ReminderFlow,
    val preferences: AppSettings,
) {

    /**
     * Second-chance dialog reached after a NEGATIVE answer in runChoiceAsk or runRetryAsk. It logs
     * the "unsure" event and returns the answer without acting on it, so the caller decides
     * whether to launch the flow or log a dismissal.
     */
    suspend fun requestChoice(): ConfirmResult {
        Analytics.logEvent("onboarding_set_as_default_unsure")

        return dialogHost.show(
            OpcodeFunction(3)
        ).unwrap()
    }

    /**
     * Trial fallback reached from runSimpleAsk when its first dialog is declined or dismissed. The
     * timestamp is stored only when the answer is POSITIVE and launchSetDefaultFlow then reports
     * success. A failed launch, NEGATIVE and NEUTRAL all log the same dismiss event.
     */
    suspend fun runTrialStart() {
        Analytics.logEvent("onboarding_set_as_default_unsure")

        when (dialogHost.show(OpcodeFunction(2)).unwrap()) {
            ConfirmResult.POSITIVE -> {
                val success = choiceSource.launchSetDefaultFlow(
                    onFlowFailedToStart = null,
                    isSetAsDefaultLauncherTrial = true,
                )
                if (success) {
                    // Writing only after a successful launch means a failed launch leaves any
                    // previously stored trial timestamp unchanged.
                    val editor = preferences.preferences.edit()
                    editor.putLong(
                        "dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP",
                        System.currentTimeMillis())
                    editor.apply()
                    Analytics.logEvent("onboarding_set_as_default_success")
                } else {
                    Analytics.logEvent("onboarding_set_as_default_dismiss")
                }
            }
            ConfirmResult.NEGATIVE -> {
                Analytics.logEvent("onboarding_set_as_default_dismiss")
            }
            ConfirmResult.NEUTRAL -> {
                Analytics.logEvent("onboarding_set_as_default_dismiss")
            }
        }
    }

    /**
     * Same branching and storage as runTrialStart, but the dialog is built with OpcodeFunction(1).
     * It is reached from runTimedAsk.
     */
    suspend fun runTrialFlow() {
        Analytics.logEvent("onboarding_set_as_default_unsure")

        when (dialogHost.show(OpcodeFunction(1)).unwrap()) {
            ConfirmResult.POSITIVE -> {
                val success = choiceSource.launchSetDefaultFlow(
                    onFlowFailedToStart = null,
                    isSetAsDefaultLauncherTrial = true,
                )
                if (success) {
                    val editor = preferences.preferences.edit()
                    editor.putLong(
                        "dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP",
                        System.currentTimeMillis())
                    editor.apply()
                    Analytics.logEvent("onboarding_set_as_default_success")
                } else {
                    Analytics.logEvent("onboarding_set_as_default_dismiss")
                }
            }
            ConfirmResult.NEGATIVE,
            ConfirmResult.NEUTRAL,
            -> {
                Analytics.logEvent("onboarding_set_as_default_dismiss")
            }
        }
    }

    /**
     * Used for the BEFORE_AFTER_SWITCH variant. A NEGATIVE answer is not final: it opens
     * requestChoice, and a POSITIVE answer there launches the flow just as a first POSITIVE would.
     * NEUTRAL ends at once with a dismiss event.
     */
    suspend fun runChoiceAsk(asDuplicate: Boolean) {
        val dialog = OnboardingFlow(
            /* asDuplicate = */ asDuplicate,
            /* prompt = */ this@SetAsDefaultPrompt,
            /* askVariant = */ 1,
        )

        when (dialogHost.show(dialog).unwrap()) {
            ConfirmResult.POSITIVE -> {
                recordPromptResult()
            }
            ConfirmResult.NEGATIVE -> {
                when (requestChoice()) {
                    ConfirmResult.POSITIVE -> {
                        recordPromptResult()
                    }
                    ConfirmResult.NEGATIVE,
                    ConfirmResult.NEUTRAL,
                    -> {
                        Analytics.logEvent("onboarding_set_as_default_dismiss")
                    }
                }
            }
            ConfirmResult.NEUTRAL -> {
                Analytics.logEvent("onboarding_set_as_default_dismiss")
            }
        }
    }

    /**
     * Used for the SYSTEM_DIALOG_PREVIEW variant. The branching is the same two-step sequence as
     * runChoiceAsk, but the dialog is a SettingsDialogAction with askVariant 5.
     */
    suspend fun runRetryAsk(asDuplicate: Boolean) {
        val dialog = SettingsDialogAction(
            /* asDuplicate = */ asDuplicate,
            /* prompt = */ this@SetAsDefaultPrompt,
            /* askVariant = */ 5,
        )

        when (dialogHost.show(dialog).unwrap()) {
            ConfirmResult.POSITIVE -> {
                recordPromptResult()
            }
            ConfirmResult.NEGATIVE -> {
                when (requestChoice()) {
                    ConfirmResult.POSITIVE -> {
                        recordPromptResult()
                    }
                    ConfirmResult.NEGATIVE,
                    ConfirmResult.NEUTRAL,
                    -> {
                        Analytics.logEvent("onboarding_set_as_default_dismiss")
                    }
                }
            }
            ConfirmResult.NEUTRAL -> {
                Analytics.logEvent("onboarding_set_as_default_dismiss")
            }
        }
    }

    /**
     * Shared positive outcome for the non-trial run* methods. It passes the trial flag to
     * launchSetDefaultFlow but stores no timestamp, so only runTrialStart and runTrialFlow leave a
     * trial start time behind.
     */
    suspend fun recordPromptResult() {
        val success = choiceSource.launchSetDefaultFlow(
            onFlowFailedToStart = null,
            isSetAsDefaultLauncherTrial = true,
        )
        if (success) {
            Analytics.logEvent("onboarding_set_as_default_success")
        } else {
            Analytics.logEvent("onboarding_set_as_default_dismiss")
        }
    }

    private suspend fun showForVariant(asDuplicate: Boolean) {
        // The remote config picks exactly one dialog flow; DEFAULT splits further on a second
        // remote flag.
        when (SetAsDefaultPromptOptions.getPromptVariant(remoteConfig)) {
            OnboardingSetAsDefaultPromptVariant.BEFORE_AFTER_CONTINUE -> {
                runAskWithFollowUp(asDuplicate)
            }
            OnboardingSetAsDefaultPromptVariant.BEFORE_AFTER_SWITCH -> {
                runChoiceAsk(asDuplicate)
            }
            OnboardingSetAsDefaultPromptVariant.SYSTEM_DIALOG_PREVIEW -> {
                runRetryAsk(asDuplicate)
            }
            // With the tertiary button, runTimedAsk falls back to runTrialFlow; without it,
            // runSimpleAsk falls back to runTrialStart.
            OnboardingSetAsDefaultPromptVariant.DEFAULT -> {
                val hasTertiaryButton = SetAsDefaultPromptOptions.shouldShowTertiaryButtonInPrompt(
                    remoteConfig = remoteConfig,
                )
                if (hasTertiaryButton) {
                    runTimedAsk(asDuplicate)
                } else {
                    runSimpleAsk(asDuplicate)
                }
            }
        }
    }

    /**
     * The flag handed on is true only when asDuplicate is false and ErrorLogger.isOlderThan
     * reports the start time as older than one day. For example, a call with asDuplicate = true
     * always passes false. The cast requires timestampStore to be a DefaultUserSettings at
     * runtime; any other UserSettings throws ClassCastException.
     */
    suspend fun show(asDuplicate: Boolean) {
        val isShowSetAsDefaultRationale =
            !asDuplicate && ErrorLogger.isOlderThan(
                (timestampStore as DefaultUserSettings).getStartTime(),
                // one day in milliseconds
                86_400_000L,
            )
        showForVariant(isShowSetAsDefaultRationale)
    }

    /**
     * Used for the BEFORE_AFTER_CONTINUE variant. Only one dialog is shown: unlike runChoiceAsk, a
     * NEGATIVE answer gets no follow-up and is logged as a dismissal.
     */
    suspend fun runAskWithFollowUp(asDuplicate: Boolean) {
        val dialog = OnboardingFlow(
            /* asDuplicate = */ asDuplicate,
            /* prompt = */ this@SetAsDefaultPrompt,
            /* askVariant = */ 3,
        )
        when (dialogHost.show(dialog).unwrap()) {
            ConfirmResult.POSITIVE -> {
                recordPromptResult()
            }
            ConfirmResult.NEGATIVE,
            ConfirmResult.NEUTRAL,
            -> {
                Analytics.logEvent("onboarding_set_as_default_dismiss")
            }
        }
    }

    /**
     * Used for the DEFAULT variant without a tertiary button. A declined or dismissed first dialog
     * does not end the sequence but moves on to runTrialStart.
     */
    suspend fun runSimpleAsk(asDuplicate: Boolean) {
        val dialog = OnboardingFlow(
            /* asDuplicate = */ asDuplicate,
            /* prompt = */ this@SetAsDefaultPrompt,
            /* askVariant = */ 2,
        )
        when (dialogHost.show(dialog).unwrap()) {
            ConfirmResult.POSITIVE -> {
                recordPromptResult()
            }
            ConfirmResult.NEGATIVE,
            ConfirmResult.NEUTRAL,
            -> {
                runTrialStart()
            }
        }
    }

    /**
     * Used for the DEFAULT variant with a tertiary button. A declined or dismissed first dialog
     * moves on to runTrialFlow.
     */
    suspend fun runTimedAsk(asDuplicate: Boolean) {
        val dialog = OnboardingFlow(
            /* asDuplicate = */ asDuplicate,
            /* prompt = */ this@SetAsDefaultPrompt,
            /* askVariant = */ 4,
        )
        when (dialogHost.show(dialog).unwrap()) {
            ConfirmResult.POSITIVE -> {
                recordPromptResult()
            }
            ConfirmResult.NEGATIVE,
            ConfirmResult.NEUTRAL,
            -> {
                runTrialFlow()
            }
        }
    }

    companion object {
        @JvmStatic
        fun showNotStayingDefaultNotice(dialogBuilder: DialogBuilder) {
            Analytics.logEvent(
                "launcher_not_staying_default_notice_seen",
            )
            showPositiveDialog(
                dialogBuilder,
                Any(),
                dialogBuilder.context.getText(R.string.header_need_help),
                dialogBuilder.context.getText(
                    R.string.troubleshoot_launcher_not_staying_as_default_description_v3),
                dialogBuilder.getDrawable(R.drawable.ic_ip_act_wrench),
                ComponentFactory(20),
                464,
            )
        }
    }
}
