/*
 * Fetches the account's unapplied license-extension rewards from the backend. It builds the
 * request path, gets a token for the credentials and attaches it to a prepared response builder.
 * The request is then sent as a PUT whose JSON body is parsed into a RewardSummary. A connection
 * failure is rethrown as RewardAcceptException.
 */
package app.launcher

import dralalio.launcher.backend.reward.model.RewardSummary
import dralalio.launcher.invite.RewardAcceptException
import dralalio.launcher.util.exception.ServerConnectionException

class RewardsFetcher(
    private val endpoint: BackendApi,
    private val credentials: AccountCredentials,
) {
    suspend fun fetch(): RewardSummary {
        val request = RequestBuilder()
            .apply {
                applyApiBase(true)
                path("rewards")
                path("license-extension")
                path("unapplied")
            }
            .build()
        // Token fetching sits outside the try, so its failures propagate unchanged.
        val token = endpoint.tokenFetcher.fetchToken(credentials)

        val result = PreparedRequest(
            ResponseBuilder()
                .apply {
                    this@apply.request = request
                    prepare()
                    attachToken(token)
                }
        )

        return try {
            endpoint.endpoint.put(
                result,
                JsonResponseParser(
                    21,
                    RewardSummary.serializer(),
                )
            )
        } catch (e: ServerConnectionException) {
            // Only ServerConnectionException is translated, and it is kept as the cause.
            throw RewardAcceptException(1, e)
        }
    }
}
