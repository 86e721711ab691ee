/*
 * Verifies an email address by sending an authorized POST with the email, the code characters and
 * the duplicate flag to the account API's "verify-email" path. invoke builds the URL, fetches a
 * token, then sends the request. Unreachable-server and connection errors are rethrown as
 * VeException with codes 0 and 3.
 */
package app.launcher

import dralalio.launcher.backend.account.email.model.VerifyEmailRequest
import dralalio.launcher.niagarald.AccountApi
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException
import dralalio.launcher.util.exception.VeException
import okhttp3.HttpUrl

class VerifyEmailAction(
    private val accountClient: AccountApi,
    private val email: String,
    private val code: List<Char>,
    private val allowDuplicate: Boolean,
) {
    suspend operator fun invoke() {
        val httpClient = accountClient.httpClient
        try {
            // Create the api request
            val urlBuilder = HttpUrl.Builder()
            // Called before addPathSegment so that "verify-email" is appended after whatever base
            // path this sets.
            configureApiUrl(urlBuilder)
            urlBuilder.addPathSegment("verify-email")
            val url = urlBuilder.build()
            val body = VerifyEmailRequest(email, code, allowDuplicate)
            val serializer = VerifyEmailRequest.serializer()

            // Get token for user
            val token = accountClient.tokenProvider.fetchToken()

            // And send the request
            executeRequest(
                httpClient,
                buildPostRequest(httpClient, url, body, serializer) { authorize(token) },
            ) { }
        } catch (e: ServerUnreachableException) {
            throw VeException(0, e)
        } catch (e: ServerConnectionException) {
            throw VeException(3, e)
        }
    }
}
