package app.launcher

import android.view.View
import androidx.lifecycle.Lifecycle

/**
 * Focus of the search toolbar's text field (kind 3): taking the focus opens the search screen.
 */
class FocusListener(@JvmField val kind: Int, @JvmField val controller: ToolbarController) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val navigator = controller.searchState
        if (hasFocus && navigator.getScreen() != Destination.SEARCH) {
            // Not while a home made again gets its field's focus back (the window's saved state, before it resumes): it shows
            // itself (HomeActivity.onCreate), so the field gives that focus up and a tap on it opens the search again.
            if (controller.activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) navigator.resetToRoot() else v.post { v.clearFocus() }
        }
    }
}
