package app.launcher

import android.content.Context
import android.content.SharedPreferences
import com.android.billingclient.api.ProductDetails
import dralalio.launcher.purchase.ui.PurchaseProActivity

/**
 * The Pro purchase flow of [host] (ProPresenter): the promotion on offer, the account server's side
 * of a plan change, and the purchase options sheet. Which promotions exist, what the server is told
 * before a plan change and what the sheet offers are not in these sources: those members throw,
 * naming themselves.
 */
class PurchaseFlow(
    val host: BillingObserverHost,
    val context: Context,
    val preferences: SharedPreferences,
    val remoteConfig: RemoteConfigStore,
    val colorSettings: ColorSettings,
    val repository: LauncherRepository,
    val billing: CountrySource,
    val settingsAction: SettingsAction,
    val invites: InviteActions,
) {
    /** The promotion running now (welcome offer, pending invite), or null when none runs. */
    suspend fun loadPromotion(): PromoState? =
        throw UnsupportedOperationException("PurchaseFlow.loadPromotion: the promotions are not in these sources")

    /** Tells the account server of the plan change to [productId] before the store's flow opens. */
    suspend fun prepareUpgrade(productId: String): Unit =
        throw UnsupportedOperationException("PurchaseFlow.prepareUpgrade: the server's plan-change step is not in these sources")

    /** The purchase options sheet for the account, its subscription and its purchases. */
    fun createOptionsSheet(
        account: ProLicense2?,
        subscriptionType: SubscriptionType,
        purchases: Result<List<PurchaseRecord>>,
        activity: PurchaseProActivity,
    ): Unit = throw UnsupportedOperationException("PurchaseFlow.createOptionsSheet: the purchase options sheet is not in these sources")
}

/**
 * The offer of [details] a purchase uses: among its subscription offers those whose tags all lie in
 * [tags] (the promotion's offer tags; the base offer has none), the most specific one. Null for a
 * product without subscription offers.
 */
fun selectOffer(details: ProductDetails, tags: Set<String>): ProductDetails.SubscriptionOfferDetails? =
    details.subscriptionOfferDetails
        ?.filter { tags.containsAll(it.offerTags) }
        ?.maxByOrNull { it.offerTags.size }
