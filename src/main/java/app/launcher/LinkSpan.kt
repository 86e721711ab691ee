package app.launcher

import android.text.style.ClickableSpan
import android.view.View

/** A tappable link in a text, drawn as a link; a tap runs [action]. */
class LinkSpan(private val action: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        action()
    }
}
