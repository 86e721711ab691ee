package app.launcher

import android.content.SharedPreferences
import dralalio.launcher.ui.HomeActivity

/**
 * Manages checking and prompting the user to set this launcher as the default home screen.
 */
class DefaultHomePrompt(
    private val activity: HomeActivity,
    private val preferences: SharedPreferences,
    private val requirements: ActivityHost,
    private val preloader: BreakerHost,
    private val repository: UserSettings,
    private val viewModel: HomeScrollPresenter,
    private val screenNavigator: ScreenNavigator,
    private val roleManager: RoleManagerHelper,
    private val launcherChecker: ScaleSpec,
    private val bannerController: LayoutConfig,
    private val dialogLauncher: SetAsDefaultPrompt,
    private val featureFlags: RemoteConfigStore,
) {
    companion object {
        var sessionStartTime: Long = 0L

        var globalResumeTime: Long = 0L
    }

    private var promptShown = false
    private var firstSeenTime: Long = 0L
    private var lastCheckTime: Long = 0L

    private var isReady = true

    private var checkSamsungGesture: Boolean = preferences.getBoolean(
        "dralalio.launcher.key.CHECK_FOR_SAMSUNG_RECENT_APPS_GESTURE",
        true
    )

    /**
     * Handle home key press.
     * Returns false while an overlay is visible.
     */
    fun handleHomeKey(isNewIntent: Boolean): Boolean {
        if (viewModel.isOverlayVisible.value) {
            return false
        }

        // A new home intent makes the current session's queued request obsolete.
        if (isNewIntent) {
            // Drop the pending request of the current session
            preloader.currentSession.value?.pendingRequest = null
        }

        val navigatedToRoot = preloader.navigateToRoot(animate = true, destination = Destination.HOME)
        // The back stack is only consulted when the root navigation did nothing or a new home
        // intent arrived.
        if (!navigatedToRoot || isNewIntent) {
            // For a new home intent, popping one screen consumes the press; only when nothing
            // could be popped does the presenter get the home event.
            if (isNewIntent && screenNavigator.isAttached) {
                if (!screenNavigator.goBack()) {
                    viewModel.onHomePressed()
                    return isNewIntent
                }
            } else if (screenNavigator.currentScreen.isNavigatingUp) {
                return true
            }
            // Returns the new-intent flag, so a repeated press from inside the launcher reports
            // unhandled.
            return isNewIntent
        }

        return true
    }

    /**
     * Checks whether the user should be prompted to set this launcher as the default.
     */
    suspend fun checkDefaultHome() {
        val isDefaultHome = AppUtils.isDefaultLauncher(repository)

        // Whether we should prompt for default launcher when launching from another app
        val askForDefaultLauncher =
            featureFlags.getBoolean("prompt_for_default_when_launching_from_other_app") ?: true

        // Never prompts on first run; that flow is left to other code.
        if (!isDefaultHome
            && !StartupCompanion.isFirstRun(preferences)
            && askForDefaultLauncher
        ) {
            dialogLauncher.showForVariant(false)
        }
    }
}
