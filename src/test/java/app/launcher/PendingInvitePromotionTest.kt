package app.launcher

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.ProductDetails
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.ui.HomeActivityTest
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Job 19: an invite kept to be redeemed with the next purchase (InviteApi.savePendingInvite) becomes
 * the Pro promotion (PurchaseFlow.loadPromotion), so the Pro button names the invite's reward.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HomeActivityTest.ReturningUserApplication::class)
class PendingInvitePromotionTest {

    @Test
    fun thePendingInvitesPromotionNamesItsRewardOnce() {
        val application = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val pro = KoinJavaComponent.get<ProPresenter>(ProPresenter::class.java)
        (KoinJavaComponent.get<SettingsAction>(SettingsAction::class.java) as InviteApi).savePendingInvite("https://invite.example/friend")
        for (tries in 0 until 300) {
            if (pro.trialOffer != null) break
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }

        val reward = KoinJavaComponent.get<InviteActions>(InviteActions::class.java).inviteRewardText()
        assertEquals(application.getString(R.string.invite_reward_placeholder, DelayUtil.formatDaysDuration(application, 50)), reward)
        assertEquals(reward, pro.updateState(ProOpenSource.SETTINGS, false).summary.toString())
        ShadowLooper.idleMainLooper()
    }

    /**
     * Job 17: the promotion loaded while the store's service dropped its connection (the Play Store updating) waits
     * for it again, instead of reading the store's promoted trial as no promotion (the home's promotion card then missing).
     */
    @Test
    fun thePromotionLoadedWhileTheStoreIsDisconnectedWaitsForIt() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val pro = KoinJavaComponent.get<ProPresenter>(ProPresenter::class.java)
        try {
            BillingStandIn.offer(ProductDetails("15.sub.pro.yearly", BillingClient.ProductType.SUBS, "Pro yearly", listOf(ProductDetails.SubscriptionOfferDetails(
                "yearly-trial", listOf("promo"), listOf(ProductDetails.PricingPhase(0, "P7D"), ProductDetails.PricingPhase(29_990_000, "P1Y"))))))
            BillingStandIn.dropConnection()
            assertEquals(setOf("promo"), runBlocking { pro.purchaseFlow.loadPromotion() }?.offerTags)
        } finally {
            BillingStandIn.reset()
        }
    }
}
