package app.launcher

import android.util.Patterns

/**
 * The account action the e-mail entry (SwitchLambda2 2) asks an address for ([method]: a sign-in,
 * a change or a first address); its check takes a well-formed address (Patterns.EMAIL_ADDRESS).
 */
class AccountAction(@JvmField val method: VerifyMethod) : EmailValidator {
    override fun isValid(text: String?): Boolean =
        !text.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(text).matches()
}
