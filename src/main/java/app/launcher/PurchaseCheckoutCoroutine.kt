/*
 * Posts the purchase input to the backend's external-purchases/checkout endpoint with token-based
 * auth headers, then returns the checkout URL from the parsed response.
 */
package app.launcher

import okhttp3.HttpUrl

import dralalio.launcher.backend.purchase.stripe.model.PurchaseRequest
import dralalio.launcher.backend.purchase.stripe.model.PurchaseResponse

internal suspend fun purchaseCheckout(
    repository: PurchaseClient,
    purchaseInput: PurchaseInput,
    settings: PurchaseSettings
): String {
    val client = repository.api
    val url = HttpUrl.Builder().apply {
        configureBackendUrl(this, true)
        appendPath("external-purchases")
        appendPath("checkout")
    }.build()
    val request = PurchaseRequest(purchaseInput)
    val serializer = PurchaseRequest.serializer()
    // A token is fetched on every call, before the request is built, and goes into the auth
    // headers with the current config value.
    val token = repository.tokenClient.fetchToken()
    val response: PurchaseResponse = executeRequest(
        client,
        buildPostRequest(client, url, request, serializer, AuthHeaders(token, settings.config.value), 16),
        JsonResponseParser(21, PurchaseResponse.serializer())
    )
    return response.checkoutUrl
}
