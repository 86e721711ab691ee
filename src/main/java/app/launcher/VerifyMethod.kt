package app.launcher

/**
 * What the account's e-mail is being verified for: a sign-in, a change of the account's address or
 * a first address for an account without one. The method choice (ActionDispatcher4 13) titles
 * itself by it.
 */
sealed class VerifyMethod

/** A sign-in to an account with its e-mail address. */
object VerifySignIn : VerifyMethod()

/** A change of the signed-in account's address [currentEmail]. */
class VerifyChange(@JvmField val currentEmail: String) : VerifyMethod()

/** A first address for the signed-in account, which has none. */
object VerifyAdd : VerifyMethod()

/** The ways to verify an address the method choice offers. */
enum class VerifyMethodType { GOOGLE, EMAIL }
