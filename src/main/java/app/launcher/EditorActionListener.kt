package app.launcher

import android.view.KeyEvent
import android.widget.TextView

/**
 * Runs the task when the keyboard's action is one of [actionIds] (or the enter key is pressed).
 */
class EditorActionListener(@JvmField val actionIds: IntArray, @JvmField val task: WorkTask) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val enter = event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
        if (actionId in actionIds || enter) {
            // A hardware Enter comes twice as IME_NULL (0), on its press and its release: the task runs once, on the press.
            if (event?.action != KeyEvent.ACTION_UP) task.invoke()
            return true
        }
        return false
    }
}
