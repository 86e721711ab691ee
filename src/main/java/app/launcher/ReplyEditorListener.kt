package app.launcher

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * Sends the reply when the keyboard's send action is pressed in the popup's reply field.
 */
class ReplyEditorListener(@JvmField val holder: AdapterHolder) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
            holder.sendReply(holder.replyEditText.text)
            return true
        }
        return false
    }
}
