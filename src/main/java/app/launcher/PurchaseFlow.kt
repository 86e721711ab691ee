package app.launcher

import android.content.Context
import android.content.SharedPreferences
import com.android.billingclient.api.ProductDetails
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.util.exception.BrException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import okhttp3.HttpUrl
import org.koin.java.KoinJavaComponent

/**
 * The Pro purchase flow of [host] (ProPresenter): the promotion on offer, the account server's side
 * of a plan change, and the purchase options sheet.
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
    /**
     * The promotion running now, or null when none runs. A pending invite (InviteApi keeps it) is
     * the invite's gift, type 4; else, until the welcome offer is over, a tagged offer with a free
     * trial among the store's Pro subscriptions, labelled by its trial and picked by its tags. No
     * promotion while the store can't be asked.
     */
    suspend fun loadPromotion(): PromoState? {
        if (preferences.getString("dralalio.launcher.key.PENDING_INVITE_CODE", null) != null) {
            // The invite's reward text is already worded as the gift ("50 days of Pro for free").
            val gift = invites.inviteRewardText()
            return PromoState(4, gift, R.drawable.ic_ip_act_ic_fluent_gift, emptySet())
        }
        if (preferences.getBoolean("dralalio.launcher.key.WELCOME_OFFER_OVER", false)) return null
        val presenter = host as ProPresenter
        val ids = presenter.getProductIds()
        // As the Pro screen's plans, it waits for the store's connection: a store not connected offers no subscription.
        presenter.niagaraRepository.connection.connectUntilOk()
        val offers = try {
            presenter.niagaraRepository.groupByType(listOf(ids.first, ids.second)).values.flatMap { it.subscriptionOfferDetails.orEmpty() }
        } catch (e: BrException) {
            return null
        }
        val offer = offers.filter { it.offerTags.isNotEmpty() }.maxByOrNull { it.freeTrialDays() } ?: return null
        val label = presenter.createPromoText(offer.freeTrialDays(), true) ?: return null
        return PromoState(1, label, R.drawable.ic_ip_act_niagara_pro, offer.offerTags.toSet())
    }

    /**
     * Tells the account server of the plan change to [productId] before the store's flow opens: a
     * POST of the product id to "purchases/plan-change", signed with the account's session when one
     * is signed in. A failed call is a ServerConnectionException.
     */
    suspend fun prepareUpgrade(productId: String) {
        val client = KoinJavaComponent.get<HttpClientHolder>(HttpClientHolder::class.java)
        val url = configureApiUrl(HttpUrl.Builder()).addPathSegments("purchases/plan-change").build()
        val session = (host as ProPresenter).rewardRepository.authenticationManager.currentSession()
        val body = mapOf("productId" to productId)
        val request = buildPostRequest(client, url, body, MapSerializer(String.serializer(), String.serializer())) {
            session?.let { authorize(it.token) }
        }
        executeRequest(client, request) { }
    }

    /**
     * The purchase options sheet for the account, its subscription and its purchases: the filler of
     * the "manage membership" sheet (SwitchLambda2 3) that ProPresenter's showSheet shows.
     */
    fun createOptionsSheet(
        account: ProLicense2?,
        subscriptionType: SubscriptionType,
        purchases: Result<List<PurchaseRecord>>,
        activity: PurchaseProActivity,
    ): (DialogBuilder) -> Any? = SwitchLambda2(account, subscriptionType, purchases.getOrNull(), host, activity, 3)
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
