package app.launcher

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import dralalio.launcher.util.exception.BrException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BillingRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val lifetime = ProductDetails("app.iap.pro.lifetime", BillingClient.ProductType.INAPP, "Pro", null)

    @After
    fun emptyStore() {
        BillingStandIn.reset()
    }

    /** Unpaid at first: the checkout is refused and nothing is owned; a completed checkout is then owned. */
    @Test
    fun proIsOwnedOnlyAfterACompletedCheckout() = runBlocking {
        AnalyticsEvent(FirebaseAnalyticsTracker(context, context.getSharedPreferences("billing-test", 0), UserSettings { false }), scope)
        val billing = BillingRepository(scope, context)
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        BillingStandIn.offer(lifetime)

        val refused = try { billing.launchBillingFlow(activity, lifetime, null, null); null } catch (e: BrException) { e }
        assertEquals(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, refused!!.billingResult!!.responseCode)
        assertTrue(billing.queryInAppAndSubs().isEmpty())

        val purchase = Purchase("{\"productIds\":[\"app.iap.pro.lifetime\"],\"purchaseToken\":\"tok\"}", "sig")
        BillingStandIn.completeNextCheckoutWith(purchase)
        billing.launchBillingFlow(activity, lifetime, null, null)
        assertEquals(listOf(purchase), billing.queryInAppAndSubs())
    }

    /** A plan id is asked for under the product type its second part names; an id that is no pro plan is skipped. */
    @Test
    fun planIdsAreQueriedUnderTheirOwnType() = runBlocking {
        val monthly = ProductDetails("app.sub.pro.m1", BillingClient.ProductType.SUBS, "Pro monthly", null)
        BillingStandIn.offer(lifetime, monthly, ProductDetails("app.sub.x.m1", BillingClient.ProductType.SUBS, "Other", null))

        val found = BillingRepository(scope, context).groupByType(listOf("app.iap.pro.lifetime", "app.sub.pro.m1", "app.sub.x.m1"))
        assertEquals(mapOf("app.iap.pro.lifetime" to lifetime, "app.sub.pro.m1" to monthly), found)
    }

    /** The longest free phase among the monthly and yearly Pro offers, in days; 0 when no offer has one. */
    @Test
    fun maxFreeTrialDaysIsTheLongestFreePhaseOfTheProOffers() = runBlocking {
        fun pro(id: String, vararg phases: ProductDetails.PricingPhase) = ProductDetails(id, BillingClient.ProductType.SUBS, "Pro",
            listOf(ProductDetails.SubscriptionOfferDetails("offer-$id", emptyList(), phases.toList())))
        val paid = ProductDetails.PricingPhase(4_990_000, "P1M")
        GlobalContext.get().declare(RemoteConfigStore(Json)) // its module (b/SetupFunction) is not in the build yet
        val billing = BillingRepository(scope, context)

        BillingStandIn.offer(
            pro("13.sub.pro.monthly", ProductDetails.PricingPhase(0, "P1W"), paid),
            pro("15.sub.pro.yearly", ProductDetails.PricingPhase(0, "P3D"), paid),
        )
        assertEquals(7, billing.getMaxFreeTrialDays())

        BillingStandIn.reset()
        BillingStandIn.offer(pro("13.sub.pro.monthly", paid), pro("15.sub.pro.yearly", paid))
        assertEquals(0, billing.getMaxFreeTrialDays())
    }

    /**
     * The longest free trial asked while the store's service dropped its connection (the Play Store updating) waits
     * for it again, instead of reading no offer as no trial: the Pro buttons keep that length for good.
     */
    @Test
    fun maxFreeTrialDaysWaitsForTheStoresConnection() = runBlocking {
        GlobalContext.get().declare(RemoteConfigStore(Json))
        val billing = BillingRepository(scope, context)
        BillingStandIn.offer(ProductDetails("15.sub.pro.yearly", BillingClient.ProductType.SUBS, "Pro", listOf(ProductDetails.SubscriptionOfferDetails(
            "yearly-trial", emptyList(), listOf(ProductDetails.PricingPhase(0, "P1W"), ProductDetails.PricingPhase(29_990_000, "P1Y"))))))
        BillingStandIn.dropConnection()
        assertEquals(7, billing.getMaxFreeTrialDays())
    }
}
