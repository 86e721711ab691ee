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
