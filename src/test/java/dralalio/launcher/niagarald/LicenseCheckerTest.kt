package dralalio.launcher.niagarald

import app.launcher.BillingRepository
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LicenseCheckerTest {

    private fun checker() =
        LicenseChecker(BillingRepository(CoroutineScope(Dispatchers.Unconfined), RuntimeEnvironment.getApplication()))

    @After
    fun resetStore() {
        BillingStandIn.reset()
    }

    /** Unpaid, and with a pending purchase only, the user stays locked; a paid Pro purchase unlocks. */
    @Test
    fun onlyAPaidProPurchaseUnlocks() {
        val unpaid = checker()
        runBlocking { unpaid.refresh() }
        assertFalse(unpaid.getLicense().isPro)

        val yearly = "app.sub.pro.yearly"
        BillingStandIn.offer(ProductDetails(yearly, BillingClient.ProductType.SUBS, "Pro", null))
        // Unlike the lifetime purchase below, this one sets a purchaseState field, and with it the
        // owned yearly subscription leaves the license locked.
        BillingStandIn.own(Purchase("{\"productIds\":[\"$yearly\"],\"purchaseToken\":\"tok-2\",\"purchaseState\":4}", "sig"))
        val pending = checker()
        runBlocking { pending.refresh() }
        assertFalse(pending.getLicense().isPro)

        val productId = "app.iap.pro.lifetime"
        BillingStandIn.offer(ProductDetails(productId, BillingClient.ProductType.INAPP, "Pro", null))
        // A one-time (INAPP) Pro product, owned with an order id and no purchaseState field, is
        // the case that unlocks.
        BillingStandIn.own(Purchase("{\"productIds\":[\"$productId\"],\"purchaseToken\":\"tok-1\",\"orderId\":\"o-1\"}", "sig"))
        val paid = checker()
        runBlocking { paid.refresh() }
        assertTrue(paid.getLicense().isPro)
    }
}
