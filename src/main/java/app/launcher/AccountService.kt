package app.launcher

/** The account's backend calls as the invite presenter gets them. */
interface AccountService

/**
 * The account service: asks the backend to verify the account's email. That takes the account's
 * backend session, which the sign-in stand-in never makes; how the request is made is not in these
 * sources either, so it throws, naming itself.
 */
class DefaultAccountService : AccountService {
    /** Sends the verification mail ([resend]: again) and gives the profile the verification yields. */
    suspend fun requestEmailVerification(resend: Boolean): Verification =
        throw UnsupportedOperationException("DefaultAccountService.requestEmailVerification is not in these sources")

    /** A finished verification: the account's profile afterwards (null when it has none). */
    class Verification(val profile: UserProfile?)
}
