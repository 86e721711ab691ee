/*
 * Awaits the player's preparation, or reloads the player once its callbacks report ready.
 */
package app.launcher

class PurchaseReloadTask(private val holder: OnboardingPlayer) {
  suspend fun awaitPrepare() {
    OnboardingPlayer.awaitPrepare(holder)
  }

  suspend fun reloadAfterCreate() {
    val callbacks = holder.callbacks
    (callbacks as Suspender).suspendUntilReady()
    holder.player.reload()
  }
}
