package app.launcher

import kotlin.coroutines.Continuation

/**
 * A dialog's close callback (DialogBuilder.onSelect gets the dialog and its result); kind picks
 * what closing does. Kind 10: the MIUI gesture navigation dialog, opened from that tip card's
 * "More", has been seen, so the tip's step is done. Kinds 0 and 1 (owner: the SignInHolder): the
 * add-email dialog cancelled / the sign-out failure's cancel button; the sign-in stand-in has no
 * sign-in or sign-out waiting on the answer, so closing the dialog is all they do.
 */
class DialogCallback(private val owner: Any?, private val kind: Int) : (Any?, Any?) -> Unit {
    /** As Java builds it, the way it builds a suspend lambda: the completion is unused. */
    constructor(owner: Any?, completion: Continuation<*>?, kind: Int) : this(owner, kind)

    override fun invoke(dialog: Any?, result: Any?) {
        when (kind) {
            10 -> (owner as OnboardingManager).setFlag(true, 4096L)
            0, 1 -> Unit
            else -> throw IllegalArgumentException("no dialog callback $kind")
        }
    }
}
