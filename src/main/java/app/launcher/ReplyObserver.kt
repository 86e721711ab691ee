package app.launcher

/**
 * Observes the popup's state for its view: kind 0 whether any entry is shown (the clear-all
 * button follows it), kind 1 the notification being replied to (the reply field follows it).
 */
class ReplyObserver(@JvmField val holder: AdapterHolder, @JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            // Offered only while some entry can be cleared (PopupState.canClearAll): an ongoing one alone would clear nothing.
            holder.clearAllView.visibility = if (value == true && holder.refresher.popupState.canClearAll()) android.view.View.VISIBLE else android.view.View.GONE
        } else {
            holder.updateReplyInput(value as PendingPopup?)
        }
    }
}
