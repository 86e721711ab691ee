package app.launcher

import android.content.Context
import android.content.SharedPreferences

/**
 * The start while the user must accept newer terms (AppInitializer): the [router] starts only once
 * the [tracker] no longer needs an acceptance (its listeners hear of every accepted version).
 */
class TermsAcceptanceFlow(
    context: Context,
    preferences: SharedPreferences,
    router: LauncherRouter,
    tracker: TermsAcceptanceManager,
) {
    init {
        tracker.listeners.add(Observer { if (!tracker.needsAcceptance() && !router.started) router.start() })
    }
}
