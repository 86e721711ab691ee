package app.launcher

import android.content.Context
import common.awaitEnd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Ends the first start: the screen fades out, then leaves the activity, and the stored arguments
 * are cleared so it is not shown again in this process; the terms count as accepted and the
 * installed apps are synced.
 */
suspend fun closeFirstStart(fragment: FirstStartFragment) {
    val home = fragment.activity as? dralalio.launcher.ui.HomeActivity
    fragment.view
        ?.animate()
        ?.alpha(0f)
        ?.setInterpolator(AnimationInterpolators.exit)
        ?.setDuration(300L)
        ?.awaitEnd()
    fragment.argsStore.pendingArgs.value = null
    if (fragment.isAdded) {
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }
    // The terms were accepted: later starts are normal ones, and this one now syncs the apps.
    StartupCompanion.completeFirstRun()
    // The home under the first-start screen was made before the start read the wallpaper's colours (the theme manager
    // holds its refresh back during the first start): made again, it shows them (dark text on a light wallpaper).
    val themes = org.koin.java.KoinJavaComponent.get<dralalio.launcher.theming.ThemeManager>(dralalio.launcher.theming.ThemeManager::class.java)
    if (home != null && home.madeInColours != dralalio.launcher.ui.HomeActivity.coloursOf(themes)) {
        org.koin.java.KoinJavaComponent.get<ActivityHost>(ActivityHost::class.java).refresh(themes.scope)
    }
}

/**
 * Records that the user finished the first start ([context] is the app's, taken while the screen
 * was attached), then closes it.
 */
suspend fun applyFirstStartSettings(context: Context, fragment: FirstStartFragment) {
    val preferences = fragment.setupPreferences
    withContext(Dispatchers.IO) {
        preferences.markFirstStartDone()
    }
    closeFirstStart(fragment)
}
