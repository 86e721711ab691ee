/*
 * Shows a coin-flip animation on the floating button and, only if it reports a pass, sends the
 * easter egg start event to the rate host's event sink.
 */
package app.launcher

import dralalio.launcher.theming.ColorPalette
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Runs the arcade easter egg check on [fab] and reports [LauncherEvent.START_EASTER_EGG_2023]
 * when it passes. The game may only start while "disallow_arcade_game" is not set.
 */
internal class ArcadeEasterEggCheck(
    private val context: AppDrawerController,
    private val fab: FloatingActionButton,
    private val host: ButtonItem,
    private val palette: ColorPalette,
    private val factor: Float
) {
    suspend operator fun invoke() {
        // Reuses the lock cached on the controller; only the first call builds one, on the IO
        // dispatcher, and storing it back lets later calls skip that step.
        val wakeLock = context.wakeLock ?: withContext(Dispatchers.IO) { LauncherCoroutine(context) }
        context.wakeLock = wakeLock

        // A missing key or false both allow the game; only an explicit true blocks it.
        val allow = context.restrictions["disallow_arcade_game"] != true

        val checkPassed = coroutineScope {
            CoinFlipAnimator(
                fab, host, palette, factor, context.drawerState, context.childProvider, context.preferences, allow, wakeLock
            ).await()
        }

        if (checkPassed) {
            // Throws IllegalStateException if a pass arrives while the game is blocked, so the
            // event is never sent in that case.
            check(allow)
            (context.rateHost as RateActivityHost).events.onEvent(LauncherEvent.START_EASTER_EGG_2023)
        }
    }
}
