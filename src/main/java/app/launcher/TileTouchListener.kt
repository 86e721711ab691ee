package app.launcher

import android.view.MotionEvent
import android.view.View

/**
 * The touch listener of the home tiles (ScreenNavigator hands it to each tile through
 * LinkScreenOwner and TileFactory): it consumes no touch, so the tile gets its own clicks and the
 * list behind it still intercepts its scroll and gestures. Unsettled: ServiceFactoryOrphans 9 shows
 * the original listener was built with the ActivityHost and Navigator, for gestures not known here.
 */
class TileTouchListener : SurveyStepNine {
    override fun onTouch(view: View, event: MotionEvent): Boolean = false
}
