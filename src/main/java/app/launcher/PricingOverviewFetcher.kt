/*
 * Builds a pricing-overview request from the current locale and any persisted country code,
 * attaches headers and authorization, sends it through the client's API and returns the pricing of
 * the parsed response.
 */
package app.launcher

import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewRequest
import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewResponse
import dralalio.launcher.niagarald.AuthManager

import java.util.Locale

/**
 * Fetches the pricing overview for the default locale and the saved country override.
 */
private class PricingOverviewFetcher(private val response: PurchaseClient) {
    suspend operator fun invoke(): Any? {
        // The flag picks the locale used for formatting over the general default locale.
        val selected = if (FeatureFlags.useFormatLocale) {
            Locale.getDefault(Locale.Category.FORMAT)
        } else {
            Locale.getDefault()
        }
        val savedCountryOverrideIso =
            (response.countryDetector as DefaultCountryDetector).readPersistedCountry()?.isoCode
        val requestBody = PricingOverviewRequest(selected, savedCountryOverrideIso)
        val customHeaders = RequestHeaders.create(CallbackDispatcher(22, requestBody))
        val token = response.tokenClient.fetchToken()
        val session = (response.authenticationManager as AuthManager).currentSession()
        // Without a session the fetched token alone authorizes the call; with one, it is paired
        // with the session's token.
        val either = if (session == null) {
            RequestAuthorization(8, token)
        } else {
            TokenResult(token, session.token)
        }
        val builder = RequestBuilder()
        builder.headers = customHeaders
        RequestHeaders.attach(builder, either)
        val request = PreparedRequest(builder)
        return (response.api
            .sendRequest(
                request,
                JsonResponseParser(21, PricingOverviewResponse.Companion.serializer())
            ) as PricingOverviewResponse).pricing
    }
}
