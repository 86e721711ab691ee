package app.launcher

import android.view.View
import kotlin.coroutines.Continuation
import dralalio.launcher.niagarald.AuthManager

/**
 * Runs the [owner]'s click action selected by [variant].
 */
class ViewClickHandler(private val owner: SignInHolder, private val variant: Int) {
    /** As Java builds it, the way it builds a suspend lambda: the completion is unused. */
    constructor(owner: SignInHolder, completion: Continuation<*>?, variant: Int) : this(owner, variant)

    suspend operator fun invoke(holder: ItemHolder2, view: View) {
        // Variant 0 signs in, 1 refreshes the session, and any other value opens account
        // management.
        when (variant) {
            0 -> owner.signIn()
            1 -> (owner.authenticationManager as AuthManager).refreshSession(false)
            else -> owner.manageAccount()
        }
    }
}
