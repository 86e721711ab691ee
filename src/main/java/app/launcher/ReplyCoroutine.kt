package app.launcher

import android.text.SpannableStringBuilder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Answers a notification from its popup row (kind 7): the popup narrows to that notification, which
 * becomes the one it replies to (PopupManager.requestPopup), and text given with the request is sent
 * at once; without text the reply field opens.
 */
class ReplyCoroutine(
    @JvmField val holder: AdapterHolder,
    @JvmField val action: PendingPopup,
    @JvmField val replyText: CharSequence?,
    completion: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val manager = holder.refresher as PopupManager
        manager.requestPopup(holder.recyclerView, action)
        if (!replyText.isNullOrEmpty()) {
            holder.sendReply(SpannableStringBuilder(replyText))
        }
    }
}
