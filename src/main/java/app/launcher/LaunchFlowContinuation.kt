package app.launcher

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import dralalio.launcher.util.exception.ServerConnectionException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

/**
 * The account sheets' suspend work, run by DialogBuilder with the sheet (and the clicked view):
 * the "check your inbox" button opens the mail app ([intent], SwitchLambda 4); kind 10, the
 * "SIGN_IN" sheet's load action (DialogLambda 8), signs in with the link's account and code and
 * shows "signed in as" (DialogLambda 9), or the account error. The anycons style options' kinds
 * (3 to 8) stand with their pending caller (AnyconsSettingsStep).
 */
class LaunchFlowContinuation private constructor(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : suspend (Any?, Any?) -> Any? {
    /** The mail app's button of the "check your inbox" sheet: opens [intent]. */
    constructor(signInHolder: SignInHolder, intent: Intent, completion: Continuation<*>?) : this(signInHolder, intent, null, OPEN_MAIL)

    /** As Java builds it, the way it builds a suspend lambda: the completion is unused. */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, kind: Int) : this(first, second, third, kind)

    override suspend fun invoke(sheet: Any?, view: Any?): Any? {
        when (kind) {
            OPEN_MAIL -> {
                val holder = first as SignInHolder
                try {
                    holder.context.startActivity((second as Intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (e: ActivityNotFoundException) {
                    // No mail app: the code still waits in the inbox, read elsewhere.
                }
            }
            10 -> {
                val holder = first as SignInHolder
                val dialog = sheet as DialogBuilder
                // The work runs in the holder's scope: closing the loading sheet ends the sheet's own.
                holder.scope.launch {
                    try {
                        val account = holder.signInWithCode(second as String, third as String)
                        dialog.dismiss()
                        // The linked purchase's product id comes with the purchase linking; none yet.
                        holder.breakerHost.show(DialogLambda(account, null, holder, 9))
                    } catch (e: ServerConnectionException) {
                        dialog.dismiss()
                        holder.showAccountError(e)
                    }
                    (dialog.activity as? SignInLinkActivity)?.finish()
                }
            }
            else -> throw IllegalArgumentException("No case $kind")
        }
        return Unit
    }

    private companion object {
        const val OPEN_MAIL = -1
    }
}
