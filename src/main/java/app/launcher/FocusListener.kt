package app.launcher

import android.view.View

/**
 * Focus of the search toolbar's text field (kind 3): taking the focus opens the search screen.
 */
class FocusListener(@JvmField val kind: Int, @JvmField val controller: ToolbarController) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val navigator = controller.searchState
        if (hasFocus && navigator.getScreen() != Destination.SEARCH) {
            navigator.resetToRoot()
        }
    }
}
