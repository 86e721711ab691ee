@file:JvmName("HomeStatusBar")

package dralalio.launcher.ui

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.launcher.RateActivityHost
import app.launcher.StatusBarAction
import kotlinx.coroutines.launch

/**
 * While [activity] lives, the pull-down's status bar actions (PullDownTouchListener) reach its
 * window: a peek shows the status bar, a hide puts the bars back as the home screen has them.
 */
fun followStatusBarActions(activity: HomeActivity, host: RateActivityHost) {
    activity.lifecycleScope.launch {
        host.statusBar.flow.collect { action ->
            if (action == StatusBarAction.PEEK_STATUS_BAR) {
                WindowCompat.getInsetsController(activity.window, activity.window.decorView).show(WindowInsetsCompat.Type.statusBars())
            } else {
                activity.updateSystemUi()
            }
        }
    }
}
