/*
 * Applies the user's choice on the usage prompt. Turning it off clears the metered flag. Turning
 * it on first passes notification permission and then usage access, requesting usage access on the
 * IO dispatcher, and only then sets the flag and opens the usage screen.
 */
package app.launcher

import android.Manifest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UsageBreakerController.applyUsagePrompt(
    appUsageWidget: ItemHolder2?,
    enabled: Boolean,
) {
    val permissionFlow = permissionGate as MeteredCheck
    val usagePermission = usageAccess as FeatureToggle
    if (!enabled) {
        permissionFlow.setMetered(false)
        return
    }

    // With the feature flag off, no notification request is made and the check counts as passed.
    val notificationsAllowed = !FeatureFlags.postNotificationsEnabled ||
        usagePermission.requestPermission(Manifest.permission.POST_NOTIFICATIONS)
    if (!notificationsAllowed) {
        return
    }

    // Only ask for usage access when it has not been granted yet
    val usageEnabled = usagePermission.isEnabled() ||
        withContext(Dispatchers.IO) { usagePermission.requestPermission() }
    // A refused usage request leaves the metered state and the current screen unchanged.
    if (usageEnabled) {
        permissionFlow.setMetered(true)
        navigator.setScreen(
            UsageBreakerFragment(
                enabled = true,
                usageSource = handler.usageTitle,
                wellbeingState = handler.usageSummary,
                classifier = handler.usageIcon,
                eventDaoProvider = handler.usageLevel,
                application = handler.usageEnabled,
            ),
        )
    }
}
