/*
 * Requests a customer portal link for a license. It builds the external-purchases/customer-portal
 * URL on the base URL, fetches a token, and sends that token with the license key as the body. It
 * returns the url field of the parsed CustomerPortalResponse.
 */
package app.launcher

import okhttp3.HttpUrl

import dralalio.launcher.backend.purchase.stripe.model.CustomerPortalResponse

internal suspend fun customerPortalCoroutine(api: PurchaseClient, body: ProLicense2): String {
    val envelope = run {
        val urlBuilder = HttpUrl.Builder()
        NebulaRequests.applyBaseUrl(urlBuilder, true)
        urlBuilder.addPathSegment("external-purchases")
        urlBuilder.addPathSegment("customer-portal")
        val nebulaRequest = urlBuilder.build()
        val token = api.tokenClient.fetch()
        val payload = NebulaPayload()
        payload.request = nebulaRequest
        NebulaRequests.setBody(payload, TokenResult(token, body.licenseKey))
        NebulaEnvelope(payload)
    }
    return NebulaApi.post(api.api, envelope, JsonResponseParser(21, CustomerPortalResponse.serializer())).url
}
