/*
 * Pairs a client-requested token with the license's serial in a TokenResult.
 */
package app.launcher

class TokenFetcher(private val client: TokenClient) {
    suspend fun fetchToken(license: ProLicense2): TokenResult {
        val token = client.requestToken()
        return TokenResult(token, license.serial)
    }
}
