/*
 * Spins a home app tile's view one full turn around its Y axis when it is bound, and loads a color
 * result for a background id off the main thread. isRotating keeps a rebind from restarting a spin
 * that is still running, and onUnbind cancels the spin and clears that flag.
 */
package app.launcher

import android.content.Context
import android.view.View
import android.view.ViewPropertyAnimator
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class ViewRotationAnimator(
    private val host: TileHost,
    private val stateStore: AppSettingsRepository,
    key: String,
    private val colorProvider: ColorProvider,
    private val backgroundId: Int,
    private val label: String,
    private val theme: String,
    private val config: AppConfig,
) : TileAnimationKind.View(1, key) {

    init {
        // An empty key throws IllegalArgumentException at construction.
        require(key.isNotEmpty())
    }

    private var rotationAnimator: ViewPropertyAnimator? = null
    private var isRotating = false
    private var colorResult: ColorUtils.ColorResult? = null

    override fun onBind(holder: TileHolder, tile: ManagedTile, view: View) {
        // Throws ClassCastException for any tile that is not a HomeAppTile.
        val wrapped = tile as HomeAppTile
        val tileView = wrapped.tileView

        if (isRotating) return

        // Set once the turn has passed its halfway point
        var pastHalfTurn = false

        // Starting from 0 makes the 0 to 360 animation exactly one turn over 1200 ms.
        tileView.rotationY = 0f
        isRotating = true

        rotationAnimator = tileView.animate()
            .rotationY(360f)
            .setDuration(1200)
            .setInterpolator(AnimationInterpolators.standard)
            .setUpdateListener { animator ->
                if (isRotating && !pastHalfTurn && animator.animatedFraction >= 0.5f) {
                    pastHalfTurn = true
                    tileView.invalidate()
                }
            }
            .withEndAction {
                // Ending at 360 looks the same as 0, so resetting the rotation is invisible.
                // Clearing isRotating lets the next bind spin again.
                pastHalfTurn = false
                tileView.rotationY = 0f
                isRotating = false
            }
    }

    override suspend fun loadItem(context: Context): ColorUtils.ColorResult {
        val colorPair = colorProvider.getColorPair(context, backgroundId)

        val result = withContext(Dispatchers.Default) {
            colorPair.resolve(config)
        }

        // The second element of the resolved pair is kept in a field. Only the first is returned.
        colorResult = result.second

        return result.first
    }

    override fun onUnbind(tile: ManagedTile) {
        super.onUnbind(tile)
        // A cancelled animation does not run its end action, so the flag is cleared here as well.
        rotationAnimator?.cancel()
        rotationAnimator = null
        isRotating = false
    }

    companion object
}
