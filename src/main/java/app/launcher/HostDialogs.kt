package app.launcher

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.StyleSpan
import common.setMessage
import common.setTitleAndOptions
import common.showError
import common.showLoading
import common.showPrimary
import dralalio.launcher.R
import kotlinx.coroutines.CompletableDeferred

/** Runs [block] on the main thread, where the shown screens and their tips live, and returns at once. */
fun BreakerHost.post(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

/**
 * Shows the sheet [build] fills in the shown activity and waits for its answer; when [build] hands
 * back a filler (PurchaseFlow.createOptionsSheet), that fills the sheet.
 */
@Suppress("UNCHECKED_CAST")
suspend fun BreakerHost.showSheet(build: (DialogBuilder) -> Any?): ConfirmResult =
    show { sheet -> (build(sheet) as? (DialogBuilder) -> Any?)?.invoke(sheet) }.result

/** How a message sheet looks: [PRO] is the Pro gift sheet (gift icon, "Accept gift" / "Maybe later"). */
enum class DialogStyle { PRO }

/** The text a message sheet shows: for [DialogStyle.PRO], the Pro time given. */
class DialogMessage(val message: CharSequence)

/**
 * Shows a message sheet of [style] and waits for its answer. The Pro gift sheet is built as
 * BackgroundTask 13 builds it: its title, the gift icon, the gift message with the reward in bold,
 * and the accept and "maybe later" buttons.
 */
suspend fun BreakerHost.showDialog(style: DialogStyle, message: DialogMessage): ConfirmResult = show { sheet ->
    when (style) {
        DialogStyle.PRO -> {
            val context = sheet.context
            val reward = context.getString(R.string.invite_reward_placeholder, message.message)
            val text = SpannableString(context.getString(R.string.invite_gift_dialog_message, reward))
            val start = text.indexOf(reward)
            if (start >= 0) text.setSpan(StyleSpan(Typeface.BOLD), start, start + reward.length, 0)
            sheet.setTitle(context.getString(R.string.invite_gift_dialog_title))
            sheet.showError(R.drawable.ic_ip_act_ic_fluent_gift, 2)
            sheet.setMessage(text, 6)
            sheet.setTitleAndOptions(context.getText(R.string.invite_gift_dialog_confirm), null, false, false, null, 62)
            sheet.showPrimary(context.getText(R.string.button_maybe_later), null, 6)
        }
    }
}.result

/**
 * Shows a sheet titled [titleRes] with a spinner, which the user can't dismiss, while [work] runs
 * as its load action (as DialogLambda 13 does for the reward); closes it when the work ends and
 * returns. A failure of the work closes the sheet and is thrown here.
 */
suspend fun BreakerHost.showAndAwait(titleRes: Int, work: suspend () -> Unit) {
    val done = CompletableDeferred<Unit>()
    val load: suspend (DialogBuilder) -> Unit = { sheet ->
        try {
            work()
            done.complete(Unit)
        } catch (e: Throwable) {
            done.completeExceptionally(e)
        }
        sheet.dismiss()
    }
    show { sheet ->
        sheet.setTitle(sheet.context.getText(titleRes))
        sheet.showLoading()
        sheet.setBlocking()
        sheet.setLoadAction(load)
    }
    done.await()
}

/** Fills the sheet telling that the gift was redeemed and Pro is unlocked (TaskRunnerOrphans 19). */
fun DialogBuilder.showRewardAccepted() {
    setTitle(context.getText(R.string.invite_gift_redeeming_success_pro_dialog_title))
    setMessage(context.getText(R.string.invite_gift_redeeming_success_pro_dialog_message), 6)
}

/** The screen host where actions run on the main thread (post). */
typealias MainBreakerHost = BreakerHost
