package app.launcher

import android.app.Activity
import android.content.Context
import dralalio.launcher.util.exception.BrException
import dralalio.launcher.util.exception.PvException
import dralalio.launcher.niagarald.LicenseChecker
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import java.time.Period

class BillingRepository(
    private val listener: CoroutineScope,
    context: Context
) : PurchasesUpdatedListener, CountrySource {

    var cachedPurchases: List<Purchase>? = null

    override val cache = CallbackList()

    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    private val clientHelper = BillingConnection(billingClient, listener)
    override val connection get() = clientHelper
    private val purchasesState by lazy(LazyThreadSafetyMode.NONE) {
        MutableStateFlow<List<Purchase>>(emptyList())
    }

    /** The outcome of the store's purchase screen, as onPurchasesUpdated hears it. */
    private val purchaseResults = Channel<BillingResult>(Channel.CONFLATED)

    init {
        // Construction starts connecting at once, so the first queries may race the connection and
        // get SERVICE_DISCONNECTED.
        retryConnection()
    }

    @Throws(BrException::class)
    suspend fun queryInAppAndSubs(): List<Purchase> {
        val inApp = queryPurchasesByType(BillingClient.ProductType.INAPP)
        val subs = queryPurchasesByType(BillingClient.ProductType.SUBS)
        return inApp + subs
    }

    suspend fun queryProductDetails(productList: Collection<String>, type: String): List<ProductDetails>? {
        // An empty id list returns an empty list without touching the client.
        if (productList.isEmpty()) return emptyList()

        // On devices without subscription support, a SUBS query yields an empty list rather than
        // an error.
        if (BillingClient.ProductType.SUBS == type) {
            val subResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
            if (subResult.responseCode != BillingResponseCode.OK) return emptyList()
        }

        val products = productList.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(type)
                .build()
        }

        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        val result = billingClient.queryProductDetails(params)
        val billingResult = result.billingResult
        val responseCode = billingResult.responseCode
        // A disconnected service is the only case that triggers a reconnect; every non-OK result,
        // including a disconnect, still ends in a thrown BrException.
        if (responseCode != BillingResponseCode.SERVICE_DISCONNECTED) {
            if (responseCode == BillingResponseCode.OK) {
                return result.productDetailsList
            }
            // Transient codes (service unavailable, generic error, network error) are thrown
            // without being reported; any other failure is reported first.
            if (responseCode != BillingResponseCode.SERVICE_UNAVAILABLE &&
                responseCode != BillingResponseCode.ERROR &&
                responseCode != BillingResponseCode.NETWORK_ERROR
            ) {
                ErrorLogger.log(BrException(billingResult))
            }
        } else {
            retryConnection()
        }
        throw BrException(billingResult)
    }

    /**
     * Ids whose type cannot be derived are dropped, so the map may have fewer entries than
     * productIds. Example: "a.sub.pro.m1" is queried as SUBS, while "a.sub.x.m1" is skipped.
     */
    suspend fun groupByType(productIds: Collection<String>): Map<String, ProductDetails> {
        return productIds
            .groupBy { productId ->
                // Only ids with at least four dot-separated parts, "pro" as the third
                // and "iap" or "sub" as the second have a known product type.
                val split = productId.split(".")
                val plan = if (split.size >= 4 && split[2] == "pro")
                    when (split[1]) {
                        "iap" -> ProPlan.PRO_LIFETIME
                        "sub" -> ProPlan.PRO_SUBSCRIPTION
                        else -> null
                    }
                else null
                when (plan) {
                    ProPlan.PRO_LIFETIME -> BillingClient.ProductType.INAPP
                    ProPlan.PRO_SUBSCRIPTION -> BillingClient.ProductType.SUBS
                    null -> null
                }
            }
            .flatMap { (type, ids) ->
                if (type == null) emptyList<ProductDetails>()
                else queryProductDetails(ids, type) as Collection<ProductDetails>
            }
            .associateBy { it.productId }
    }

    @Throws(PvException::class)
    suspend fun acknowledgePurchase(purchase: Purchase) {
        val token = purchase.purchaseToken
        token.take(6) + "..."
        val productIds = PurchaseFields.productIds(purchase)
        purchase.purchaseTime.toString()
        PurchaseFields.orderId(purchase)
        // Token, time and order id are masked in the log line; only product ids and the flag and
        // state fields appear in clear.
        Logs.logger.log(
            "tryAcknowledgePurchase: " +
                "Pu(pt='***', pi='$productIds', pt=***, oi='***', ia='${purchase.isAcknowledged}', " +
                "iar='${purchase.isAutoRenewing}', ps='${purchase.purchaseState}')"
        )

        // Acknowledging twice or while pending is a caller error; check throws
        // IllegalStateException before any billing call is made.
        check(!purchase.isAcknowledged && purchase.purchaseState != Purchase.PurchaseState.PENDING)

        val acknowledgePurchase = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        val acknowledgePurchaseResult = billingClient.acknowledgePurchase(acknowledgePurchase)
        val responseCode = acknowledgePurchaseResult.responseCode
        if (responseCode != BillingResponseCode.SERVICE_DISCONNECTED) {
            if (responseCode == BillingResponseCode.OK) {
                // After a successful acknowledgement the purchases are queried again on the IO
                // dispatcher; the returned list is discarded here.
                queryPurchasesOnIo()
                return
            }
            if (responseCode != BillingResponseCode.SERVICE_UNAVAILABLE &&
                responseCode != BillingResponseCode.ERROR &&
                responseCode != BillingResponseCode.NETWORK_ERROR
            ) {
                ErrorLogger.log(BrException(acknowledgePurchaseResult))
            }
        } else {
            ErrorLogger.log(BrException(acknowledgePurchaseResult))
            retryConnection()
        }
        // A network error maps to reason 0 and every other failure to reason 6.
        val reason =
            if (BrException(acknowledgePurchaseResult).billingResult?.responseCode == BillingResponseCode.NETWORK_ERROR) 0
            else 6
        throw PvException(reason, PurchaseInfo(purchase), BrException(acknowledgePurchaseResult))
    }

    fun retryConnection() {
        // Connecting runs in the caller-supplied scope, so it stops when that scope is cancelled.
        listener.launch { clientHelper.connectUntilOk() }
    }

    @Throws(BrException::class)
    suspend fun queryPurchasesByType(type: String): List<Purchase> {
        val params = QueryPurchasesParams.newBuilder().setProductType(type).build()
        val result = billingClient.queryPurchasesAsync(params)
        val billingResult = result.billingResult
        val responseCode = billingResult.responseCode
        if (responseCode != BillingResponseCode.SERVICE_DISCONNECTED) {
            if (responseCode == BillingResponseCode.OK) {
                return result.purchasesList ?: emptyList()
            }
            if (responseCode != BillingResponseCode.SERVICE_UNAVAILABLE &&
                responseCode != BillingResponseCode.ERROR &&
                responseCode != BillingResponseCode.NETWORK_ERROR
            ) {
                ErrorLogger.log(BrException(billingResult))
            }
        } else {
            ErrorLogger.log(BrException(billingResult))
            retryConnection()
        }
        throw BrException(billingResult)
    }

    private suspend fun queryAllPurchases(): List<Purchase> {
        // Unlike queryPurchasesByType, this path neither reports errors nor reconnects; a client
        // that is not ready gives an empty list.
        if (!billingClient.isReady) return emptyList()
        val inApp = billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        ).purchasesList
        val subs = billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ).purchasesList
        return inApp + subs
    }

    suspend fun queryPurchasesOnIo() = withContext(Dispatchers.IO) { queryAllPurchases() }

    /**
     * A BrException from the country lookup is wrapped in a failure instead of being thrown; any
     * other exception still propagates.
     */
    suspend fun getCountryInfoOnIO(): Result<String> = withContext(Dispatchers.IO) {
        try {
            Result.success(clientHelper.getCountryInfo())
        } catch (e: BrException) {
            Result.failure(e)
        }
    }

    override suspend fun connect() = getCountryInfoOnIO()

    /**
     * The longest free trial, in days, the store's Pro offers give: the longest free phase (priced 0)
     * among the offers of the monthly and yearly Pro subscriptions, by the remote config's ids as
     * ProPresenter.getProductIds reads them; 0 when none has one; null when the store can't answer now.
     */
    suspend fun getMaxFreeTrialDays(): Int? {
        val config = KoinJavaComponent.get<RemoteConfigStore>(RemoteConfigStore::class.java)
        val ids = listOf(
            config.getString("product_id_monthly") ?: "13.sub.pro.monthly",
            config.getString("product_id_yearly") ?: "15.sub.pro.yearly",
        )
        // As the Pro screen's plans, it waits for the store's connection: a store not connected offers no subscription (0 days, kept for good).
        clientHelper.connectUntilOk()
        // A store that can't answer now (its service unavailable, an error) is logged, as the Pro screen's plans log theirs,
        // not left to crash the launcher from the app's scope: no length is kept, and the next refresh asks again.
        val products = try {
            groupByType(ids)
        } catch (e: BrException) {
            ErrorLogger.log(e)
            return null
        }
        return products.values
            .flatMap { it.subscriptionOfferDetails.orEmpty() }
            .maxOfOrNull { it.freeTrialDays() } ?: 0
    }

    /** The subscriptions the store's account supports (the plan switch takes them; Defaults.isSubscriptionEnabled). */
    fun isSubscriptionSupported(): Boolean =
        billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).responseCode == BillingResponseCode.OK

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        purchaseResults.trySend(billingResult)
        // The store also tells the running app of purchases outside its purchase screen (a pending purchase, enabled
        // above, paid later; a code redeemed in the store): the licence reads the store's purchases again.
        if (billingResult.responseCode == BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            clientHelper.whenConnected { KoinJavaComponent.get<LicenseChecker>(LicenseChecker::class.java).refresh() }
        }
    }

    /**
     * Shows the store's purchase screen for [productDetails] over [activity] and waits for its
     * outcome. A subscription is bought with [offerToken], else the product's first offer; with
     * [oldPurchaseToken] it replaces that subscription. Anything but OK ends in a BrException
     * (a cancel is code 1).
     */
    @Throws(BrException::class)
    suspend fun launchBillingFlow(activity: Activity, productDetails: ProductDetails, offerToken: String?, oldPurchaseToken: String?) {
        // Only a new purchase, not a plan change, counts as opening the purchase flow.
        if (oldPurchaseToken == null) {
            Analytics.logEvent("pro_purchase_flow_open")
        }
        require(offerToken == null || offerToken.isNotEmpty()) { "offerToken can not be empty" }
        val product = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
        (offerToken ?: productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken)?.let { product.setOfferToken(it) }
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(product.build()))
        if (oldPurchaseToken != null) {
            params.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(oldPurchaseToken)
                    .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITHOUT_PRORATION)
                    .build()
            )
        }
        billingClient.launchBillingFlow(activity, params.build())
        // The outcome comes through onPurchasesUpdated, not from launchBillingFlow.
        val result = purchaseResults.receive()
        when (result.responseCode) {
            BillingResponseCode.OK -> {
                queryPurchasesOnIo()
                return
            }
            BillingResponseCode.SERVICE_DISCONNECTED -> {
                ErrorLogger.log(BrException(result))
                retryConnection()
            }
            BillingResponseCode.ITEM_ALREADY_OWNED -> queryPurchasesOnIo()
            // A cancel and passing outages are not reported.
            BillingResponseCode.USER_CANCELED, BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingResponseCode.ERROR, BillingResponseCode.NETWORK_ERROR -> {}
            else -> ErrorLogger.log(BrException(result))
        }
        throw BrException(result)
    }
}

/** The longest free phase (priced 0) of this offer in days (its ISO-8601 period), 0 without one. */
fun ProductDetails.SubscriptionOfferDetails.freeTrialDays(): Int =
    pricingPhases.pricingPhaseList.filter { it.priceAmountMicros == 0L }
        .maxOfOrNull { Period.parse(it.billingPeriod).let { p -> p.years * 365 + p.months * 30 + p.days } } ?: 0
