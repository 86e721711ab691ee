package app.launcher

import android.view.MotionEvent
import android.view.View

/**
 * The touch listener the home list's tiles are given (SurveyStepNine): it takes none of their
 * touches, so each tile's own click and long-click handling goes on as usual. The code shows no
 * gesture handler of the page behind the tiles that it could hand touches to.
 */
class TileTouchListener : SurveyStepNine {
    override fun onTouch(view: View, event: MotionEvent): Boolean = false
}
