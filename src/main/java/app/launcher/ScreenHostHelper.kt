package app.launcher

import dralalio.launcher.savesystem.OnboardingSetAsDefaultPromptVariant

/**
 * The remote settings the set-as-default flow ([ScreenHost]) reads: whether its second wording is
 * on, and which prompt variant the onboarding uses.
 */
object ScreenHostHelper {
    /**
     * True when the remote config turns the second wording of the set-as-default texts on; it is
     * the same switch as the trial's keep question ([LauncherRoleManager.KEEP_VARIANT_KEY]), unset
     * means the first wording.
     */
    @JvmStatic
    fun isEnabled(remoteConfig: RemoteConfigStore): Boolean = LauncherRoleManager(remoteConfig).isKeepVariant

    /** The onboarding's set-as-default prompt variant, as [SetAsDefaultPromptOptions] reads it. */
    @JvmStatic
    fun variantOf(remoteConfig: RemoteConfigStore): OnboardingSetAsDefaultPromptVariant =
        SetAsDefaultPromptOptions.getPromptVariant(remoteConfig)
}
