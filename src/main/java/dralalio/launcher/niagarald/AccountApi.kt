package dralalio.launcher.niagarald

import app.launcher.HttpClientHolder
import app.launcher.TokenClient

/** The account calls' access to the backend: the HTTP client and the source of the account token that signs them. */
class AccountApi(
    val httpClient: HttpClientHolder,
    val tokenProvider: TokenClient,
)
