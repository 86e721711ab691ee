package app.launcher

import kotlinx.coroutines.delay

/**
 * Waits for the onboarding dialog, pauses for 100 ms and then publishes a
 * fresh [OnboardingState].
 */
suspend fun runOnboardingSetup(owner: OnboardingOwner) {
    // The state below is published only after the dialog has been shown and awaited.
    DialogUtils.showAndAwait(owner.navigator)

    delay(100L)

    val event = owner.stateHolder.event
    // The flag is set before the new state goes out, so whoever reads that value already sees the
    // flag on.
    event.flag.set(true)

    event.setValue(OnboardingState())
}

/**
 * When the "show_onboarding_set_as_default_dialog" preference is on and the
 * launcher is not the default one, turns the set-as-default prompt on.
 * Afterwards the onboarding view is marked ready and refreshed.
 */
suspend fun runSetAsDefaultCheck(owner: OnboardingOwner) {
    val settings = owner.settings
    // Comparing with true counts a null result as off.
    if (settings.store.getBoolean("show_onboarding_set_as_default_dialog") == true) {
        if (!DefaultLauncherCheck.isDefault(owner.defaultLauncherInfo)) {
            settings.setShowDefaultDialog(true)
        }
    }

    val onboardingView = owner.onboardingView
    // The view is marked ready and refreshed whether or not the prompt was turned on.
    onboardingView.isReady = true
    onboardingView.refresh()
}
