/*
 * Waits 300 milliseconds, then asks RenderClockSync to refresh the given manager.
 */
package app.launcher

import kotlinx.coroutines.delay

class DelayedRefreshTask(private val manager: RenderClockSync) {
  suspend fun run() {
    delay(300)
    RenderClockSync.refresh(manager)
  }
}
