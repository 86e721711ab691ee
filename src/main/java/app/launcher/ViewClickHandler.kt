package app.launcher

import android.view.View
import kotlin.coroutines.Continuation
import dralalio.launcher.niagarald.AuthManager
import kotlinx.coroutines.launch

/**
 * Runs the [owner]'s click action selected by [variant]. A dialog button runs it with the sheet and
 * the button's view (DialogBuilder takes it as a suspend function).
 */
class ViewClickHandler(private val owner: SignInHolder, private val variant: Int) : suspend (Any?, Any?) -> Unit {
    /** As Java builds it, the way it builds a suspend lambda: the completion is unused. */
    constructor(owner: SignInHolder, completion: Continuation<*>?, variant: Int) : this(owner, variant)

    /** As the account sheets build it, on the sign-in holder they hold as [AccountPresenter]. */
    constructor(owner: AccountPresenter, completion: Continuation<*>?, variant: Int) : this(owner as SignInHolder, variant)

    suspend operator fun invoke(holder: ItemHolder2, view: View) {
        // Variant 0 signs in, 1 refreshes the session, and any other value opens account
        // management.
        when (variant) {
            0 -> owner.signIn()
            1 -> (owner.authenticationManager as AuthManager).refreshSession(false)
            else -> owner.manageAccount()
        }
    }

    /** A dialog button's click: the same actions, whatever sheet and view it comes with. */
    override suspend fun invoke(sheet: Any?, view: Any?) {
        when (variant) {
            0 -> owner.signIn()
            // In the holder's scope: the sheet's own ends as it closes, which could leave the stored session undeleted.
            1 -> owner.scope.launch { (owner.authenticationManager as AuthManager).refreshSession(false) }
            else -> owner.manageAccount()
        }
    }
}
