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
            // show (not the variant alone) adds the not-staying-default help for a user of over a day.
            dialogLauncher.show(false)
        }
    }
}
