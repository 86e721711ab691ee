package app.launcher

import android.text.Editable
import android.text.TextWatcher

/**
 * Hands what is typed into the search toolbar to the search screen as its query.
 */
class ToolbarTextWatcher(@JvmField val controller: ToolbarController) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val screen = controller.searchState.currentScreen
        if (screen is SearchToolbarController) {
            screen.search(s?.toString() ?: "")
        }
    }
}
