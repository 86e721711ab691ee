package app.launcher

import android.content.Intent
import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import dralalio.launcher.niagarald.LicenseChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SupportMailerTest {
    @After
    fun emptyStore() {
        BillingStandIn.reset()
    }

    @Test
    fun theProSupportAddressIsUsedOnlyWhileTheLicenceIsValid() {
        val context = RuntimeEnvironment.getApplication()
        // A default Firebase app is set up only once per process, so another test may already have
        // created it.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setApiKey("key").setProjectId("launcher").build())
        }
        val config = RemoteConfigStore(Json)
        ApplyConfigAction(config).invoke(ConfigSnapshot(JSONObject()
            .put("support_email_pro", "pro@support.test").put("support_email", "help@support.test"), 0L))
        // The Unconfined dispatcher runs billing work on the calling thread until it first
        // suspends.
        val licence = LicenseChecker(BillingRepository(CoroutineScope(Dispatchers.Unconfined), context))
        val mailer = SupportMailer(licence, config)

        // With nothing bought, the refreshed licence is not valid and the general address is used.
        runBlocking { licence.refresh() }
        mailer.launchEmailIntent(context, "subject", "body", View(context))
        assertEquals("help@support.test", lastRecipient())

        BillingStandIn.offer(ProductDetails("app.iap.pro.lifetime", BillingClient.ProductType.INAPP, "Pro", null))
        BillingStandIn.own(Purchase("{\"productIds\":[\"app.iap.pro.lifetime\"],\"purchaseToken\":\"tok\"}", "sig"))
        runBlocking { licence.refresh() }
        mailer.launchEmailIntent(context, "subject", "body", View(context))
        assertEquals("pro@support.test", lastRecipient())
    }

    /**
     * Consumes a started activity intent and fails unless its EXTRA_EMAIL holds exactly one
     * address.
     */
    private fun lastRecipient(): String =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single()
}
