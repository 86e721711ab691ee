/*
 * Shows a reminder tip asking the user to confirm the default launcher, once trials are enabled
 * and the stored trial-start timestamp is more than 16 hours old. Construction registers the
 * object as a preference listener, so any write to that timestamp key re-dispatches the reminder
 * event through the notifier. The tip's button starts runTrialCheck in the given scope; that
 * method waits for an activity result and may reset the timestamp.
 */
package app.launcher

import android.content.SharedPreferences
import androidx.core.content.edit
import app.launcher.LauncherEvent.CONFIRM_DEFAULT_LAUNCHER_REMINDER
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DefaultLauncherReminder(preferences: SharedPreferences, scope: CoroutineScope, provider: BreakerNotifier, context: ActivityStarter, flow: ReminderFlow, settings: AppSettings, launcherRoles: LauncherRoleManager) : BatchNotificationProvider, SharedPreferences.OnSharedPreferenceChangeListener {
    val context: ActivityStarter = context
    val flow: ReminderFlow = flow
    @JvmField val provider: BreakerNotifier = provider
    val launcherRoles: LauncherRoleManager = launcherRoles
    val scope: CoroutineScope = scope

    val settings: AppSettings = settings

    /**
     * SharedPreferences keeps its listeners only weakly, so this object must stay referenced
     * elsewhere to keep receiving changes.
     */
    init {
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    suspend fun runTrialCheck() {
        // isKeepVariant decides which request is launched, and the call suspends until the started
        // activity returns its status.
        val outcome = if (launcherRoles.isKeepVariant) {
            context.launchForResult(IntentFactory(22))
        } else {
            context.launchForResult(IntentFactory(23))
        }
        return when (outcome) {
            RequestStatus.POSITIVE -> {
                // Resetting the start timestamp to 0 clears the trial marker; NEGATIVE also
                // refreshes the flow, while CANCELLED leaves everything as it was.
                settings.preferences.edit { putLong("dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP", 0L) }
            }
            RequestStatus.NEGATIVE -> {
                settings.preferences.edit { putLong("dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP", 0L) }
                flow.update()
            }
            RequestStatus.CANCELLED -> Unit
        }
    }

    override fun shouldShowTip(id: LauncherEvent): Boolean {
        // Any other event fails with IllegalArgumentException.
        require(id == CONFIRM_DEFAULT_LAUNCHER_REMINDER)

        // Example: a reset timestamp of 0 plus 57,600,000 ms is always in the past, so the tip
        // shows whenever trials are enabled; a timestamp T makes it show only after T +
        // 57,600,000.
        return settings.isTrialEnabled && settings.preferences.getLong("dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP", 0L) + 16L * 60L * 60L * 1_000L < System.currentTimeMillis()
    }

    override fun buildTip(event: LauncherEvent, session: AlertContext): AlertDialogHandle {
        require(event == CONFIRM_DEFAULT_LAUNCHER_REMINDER)

        // The session's builder must be a CardBuilder, or the cast throws.
        return (session.builder as CardBuilder).build(session,
                message = if (launcherRoles.isKeepVariant) {
                    context.getString(R.string.keep_new_default_launcher_tip_message)
                } else {
                    context.titleWithSubtitle(R.string.concatenation_middot, R.string.niagara_launcher, R.string.keep_new_default_launcher_dialog_title)
                },
                buttonText = if (launcherRoles.isKeepVariant) R.string.button_choose else R.string.button_more,
                icon = R.drawable.ic_ip_act_home,
                action = { scope.launch { runTrialCheck() } })
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        // A null key never matches, so nothing is dispatched for it.
        if (key == "dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP") provider.dispatch(CONFIRM_DEFAULT_LAUNCHER_REMINDER, this)
    }
}
