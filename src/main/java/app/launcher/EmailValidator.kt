package app.launcher

/** Decides whether a typed text is an e-mail address (the e-mail entry's check, IconPackActionHandler 9). */
fun interface EmailValidator {
    fun isValid(text: String?): Boolean
}
