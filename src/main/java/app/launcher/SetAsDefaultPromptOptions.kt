package app.launcher

import dralalio.launcher.savesystem.OnboardingSetAsDefaultPromptVariant

/**
 * The remote settings of the set-as-default prompt: which dialog variant asks, and whether the
 * default variant shows its tertiary button.
 */
object SetAsDefaultPromptOptions {
    const val PROMPT_VARIANT_KEY = "onboarding_set_as_default_prompt_variant"
    const val TERTIARY_BUTTON_KEY = "show_tertiary_button_in_set_as_default_prompt"

    /** The variant the remote config names (by its enum name, any case); unset or unknown is DEFAULT. */
    @JvmStatic
    fun getPromptVariant(remoteConfig: RemoteConfigStore): OnboardingSetAsDefaultPromptVariant {
        val name = remoteConfig.getString(PROMPT_VARIANT_KEY)?.trim() ?: return OnboardingSetAsDefaultPromptVariant.DEFAULT
        return OnboardingSetAsDefaultPromptVariant.values().firstOrNull { it.name.equals(name, ignoreCase = true) }
            ?: OnboardingSetAsDefaultPromptVariant.DEFAULT
    }

    /** True only when the remote config turns the tertiary button on; unset means off. */
    @JvmStatic
    fun shouldShowTertiaryButtonInPrompt(remoteConfig: RemoteConfigStore): Boolean =
        remoteConfig.getBoolean(TERTIARY_BUTTON_KEY) == true
}
