@file:JvmName("HomeToolbarActions")

package dralalio.launcher.ui

import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import app.launcher.RateActivityHost
import app.launcher.ToolbarAction
import kotlinx.coroutines.launch

/**
 * While [activity] lives, the search screen's toolbar actions (SearchToolbarController.setQuery after the
 * toolbar button's clear, attachView) reach its search field: the field takes the focus and the keyboard
 * shows for it, as the first commit's home event 11 does (LauncherCoroutine2).
 */
fun followToolbarActions(activity: HomeActivity, host: RateActivityHost) {
    activity.lifecycleScope.launch {
        host.actions.flow.collect { action ->
            if (action == ToolbarAction.SHOW_KEYBOARD_FOR_TOOLBAR_EDIT_TEXT) {
                activity.toolbar.editText.requestFocus()
                activity.inputMethodManager.showSoftInput(activity.toolbar.editText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
