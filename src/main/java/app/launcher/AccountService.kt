package app.launcher

import dralalio.launcher.niagarald.AccountApi
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl

/** The account's backend calls as the invite presenter gets them. */
interface AccountService

/**
 * The account service: asks the backend to verify the account's email, a POST of
 * email-verification signed with the account token of [account] (as VerifyEmailAction's
 * verify-email); the backend answers with the account's profile.
 */
class DefaultAccountService(private val account: AccountApi) : AccountService {
    /** Sends the verification mail ([resend]: again) and gives the profile the verification yields. */
    suspend fun requestEmailVerification(resend: Boolean): Verification {
        val url = configureApiUrl(HttpUrl.Builder()).addPathSegment("email-verification").build()
        val token = account.tokenProvider.fetchToken()
        val request = buildPostRequest(account.httpClient, url, buildJsonObject { put("resend", resend) }, JsonObject.serializer()) { authorize(token) }
        return Verification(withContext(Dispatchers.IO) { account.httpClient.send(request, UserProfile.serializer()) })
    }

    /** A finished verification: the account's profile afterwards (null when it has none). */
    class Verification(val profile: UserProfile?)
}
