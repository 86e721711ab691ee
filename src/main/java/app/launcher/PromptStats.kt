package app.launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Adds up the engagement the rate prompt is told of. Once the sum reaches one whole unit while
 * [navigator] shows its root (home) screen, it starts over and [onReached] runs in [scope].
 */
class PromptStats(
    private val navigator: ScreenNavigator,
    private val scope: CoroutineScope,
    private val onReached: suspend () -> Unit
) {
    private var engagement = 0.0

    fun incrementEngagement(amount: Double) {
        engagement += amount
        if (engagement >= 1.0 && navigator.currentScreen === navigator.rootScreen) {
            engagement = 0.0
            scope.launch { onReached() }
        }
    }
}
