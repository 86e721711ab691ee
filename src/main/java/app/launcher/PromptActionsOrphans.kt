package app.launcher

// Word for word from PromptActions.kt: no caller calls it, and NotificationPrefs (with its
// dismissPrompt, iconResolver, awaitReady and host) stands nowhere.
internal suspend fun NotificationPrefs.enableNotificationDots(
    notificationWidget: ItemHolder2,
    enabled: Boolean,
) {
    // Turning the prompt off only dismisses it; no preference, flag or event is written.
    if (!enabled) {
        dismissPrompt()
        return
    }
    // Dots are switched on even when the badge setting was off, but only after awaitReady returns.
    val badgeSetting = iconResolver as BadgeSetting
    if (!badgeSetting.isEnabled()) {
        awaitReady()
    }
    CoreUtils.putBooleanPref(badgeSetting.sharedPrefs, "dralalio.launcher.key.NOTIFICATION_DOTS", true)
    (host as OnboardingManager).setFlag(true, 16L)
    Analytics.logEvent("notif_dialog_positive",
    )
}
