/*
 * Runs one font step chosen by stateIndex. Step 0 lists custom font files and shows a dialog step
 * holding them. Step 1 resolves the font set. Any other index switches the font type, logs an
 * analytics event and notifies font listeners.
 */
package app.launcher

import dralalio.launcher.text.TextPresenter
import dralalio.launcher.text.FontManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class FontReloadTask(private val launcher: TextPresenter, private val stateIndex: Int) {
    suspend fun run() {
        when (stateIndex) {
            0 -> {
                // Listing the font files runs on the IO dispatcher so the caller's thread is
                // not blocked.
                val set = withContext(Dispatchers.IO) { launcher.fontManager.customFontFiles() }
                launcher.breakerHost.show(DialogStepRunner(28, launcher, set))
            }
            1 -> {
                launcher.resolveFontSet()
            }
            else -> {
                // Any index other than 0 or 1, negative ones included, lands here after a 300 ms
                // suspension.
                delay(300)
                // The cast throws ClassCastException if fontManager is not a FontManager.
                val manager = launcher.fontManager as FontManager
                manager.setFontType(3)
                Analytics.logEvent("font_changed")
                // Listeners are notified only after the font type is set and the event is logged.
                manager.notifyFontChanged()
            }
        }
    }
}
