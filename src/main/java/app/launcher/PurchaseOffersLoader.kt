/*
 * Loads purchase offers and publishes them on the service. If external purchase is enabled, it
 * fetches offers from the Stripe API on the IO dispatcher, retrying while the server is
 * unreachable, and turns the yearly and lifetime offers into license options whose purchase action
 * opens the external purchase. Otherwise it queries store offers for the given product IDs. Either
 * way, a state with no options is published as null, and then listeners are notified.
 */
package app.launcher

import dralalio.launcher.backend.purchase.stripe.model.PurchaseOffer
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PurchaseOffersLoader(private val service: PurchaseService, private val productIds: ArrayList<String>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val offers: PurchaseOffersState?
        if (service.isExternalPurchaseEnabled()) {
            // Up to four attempts, retried with a doubling delay while the server is unreachable, then one last attempt
            var delayMillis = 500L
            // This stays null only if every loop attempt was unreachable. That null triggers the
            // extra attempt below.
            var result: Result<Map<ProLicenseType, PurchaseOffer>>? = null
            var attempt = 0
            while (attempt < 4) {
                try {
                    val api = service.purchaseApi as StripePurchaseApi
                    result = Result.success(withContext(Dispatchers.IO) { api.fetchOffers() })
                    break
                } catch (e: ServerConnectionException) {
                    // An unreachable server is reported to the service and retried. Any other
                    // connection failure ends the loop at once and is kept as the result.
                    val unreachable = e is ServerUnreachableException
                    if (unreachable) {
                        service.onServerUnreachable()
                    } else {
                        result = Result.failure(e)
                        break
                    }
                }
                delay(delayMillis)
                // The waits run 500, 1000, 2000 and 4000 ms, so the final attempt starts after
                // about 7.5 s of delay.
                delayMillis = (delayMillis * 2.0).toLong().coerceAtMost(Long.MAX_VALUE)
                attempt++
            }

            // The final attempt has no retry. Its failure is wrapped like the others.
            val finalResult = result ?: try {
                val api = service.purchaseApi as StripePurchaseApi
                Result.success(withContext(Dispatchers.IO) { api.fetchOffers() })
            } catch (e: ServerConnectionException) {
                Result.failure(e)
            }

            // A failed result gives null here, so no offers are built.
            val map = finalResult.getOrNull()
            offers = if (map != null) {
                // Each price option gets the service's external purchase call as its purchase
                // action. An offer missing from the map leaves that option null.
                val onPurchase = service::openExternalPurchaseAsync
                val yearlyType = ProLicenseType.YEARLY
                val yearly = map[yearlyType]?.let { offer ->
                    val freeTrial = offer.freeTrial
                    LicenseOption(
                        createPriceOption(offer.price, freeTrial, yearlyType, onPurchase),
                        offer.alternativePrice?.let { createPriceOption(it, freeTrial, yearlyType, onPurchase) }
                    )
                }
                val lifetimeType = ProLicenseType.LIFETIME
                val lifetime = map[lifetimeType]?.let { offer ->
                    val freeTrial = offer.freeTrial
                    LicenseOption(
                        createPriceOption(offer.price, freeTrial, lifetimeType, onPurchase),
                        offer.alternativePrice?.let { createPriceOption(it, freeTrial, lifetimeType, onPurchase) }
                    )
                }
                PurchaseOffersState(null, yearly, lifetime, false)
            } else {
                null
            }
        } else {
            // Store path: the query runs through requestOffers with the configured product IDs.
            offers = requestOffers(block = { service.queryStoreOffers(productIds) })
        }

        // Only publish a state that holds at least one option
        service.purchaseOffers = if (offers != null && (offers.extraOption != null
                    || offers.yearlyOption != null || offers.lifetimeOption != null)) offers else null
        // This runs after the assignment, so listeners see the new value, even when it is null.
        service.notifyOffersChanged()
    }
}
