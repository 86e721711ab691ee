/*
 * Checks that an account signed in through an email link and marked as an external-checkout buyer
 * manages its purchase on the backend's customer portal. Each test starts a local backend with
 * sign-in and external-purchase endpoints and points the app's HTTP client at it, undoing both
 * afterwards. The test signs in through the mailed link, launches the Pro purchase, taps the
 * manage row, then polls for a view intent and compares its address with the one portal the
 * backend recorded.
 */
package dralalio.launcher.settings

import android.content.Intent
import android.net.Uri
import app.launcher.HttpClientHolder
import app.launcher.ProPresenter
import app.launcher.SignInHolder
import app.launcher.SignInLinkActivity
import backend.BackendServer
import backend.ExternalPurchaseEndpoints
import backend.SignInEndpoints
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.ui.HomeActivityTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Job 17: an account that bought Pro through the external checkout manages that purchase on the
 * backend's customer portal: the "Manage purchase" row of the manage-membership sheet opens the
 * portal page the backend answers for the account's licence.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HomeActivityTest.ReturningUserApplication::class)
class CustomerPortalTest {
    private lateinit var server: BackendServer
    private lateinit var accounts: SignInEndpoints
    private lateinit var purchases: ExternalPurchaseEndpoints

    @Before
    fun startBackend() {
        server = BackendServer.start()
        accounts = SignInEndpoints.install(server)
        purchases = ExternalPurchaseEndpoints.install(server, accounts)
        // The app's HTTP client takes its backend address from this property, so it is set before
        // any app request and cleared in stopBackend so it does not outlive this server.
        System.setProperty(HttpClientHolder.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopBackend() {
        System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY)
        server.close()
    }

    @Test
    fun managingAnExternalPurchaseOpensTheCustomerPortal() {
        val application = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        // Asks the backend for a sign-in email; the response is closed unread because only the
        // link it records matters.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "account/email-sign-in")
            .post("{\"email\":\"$EMAIL\"}".toRequestBody()).build()).execute().close()
        val link = Uri.parse(accounts.mailTo(EMAIL))
        // The link's account parameter is registered as an external purchaser before the link is
        // opened to sign that account in.
        accounts.externalPurchases.add(link.getQueryParameter("account")!!)
        Robolectric.buildActivity(SignInLinkActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
        AccountSignInTest.shown(application.getString(R.string.account_signed_in_as, EMAIL))

        val pro = KoinJavaComponent.get<ProPresenter>(ProPresenter::class.java)
        // launchPurchase runs in the presenter's own scope on the main dispatcher; for this
        // account the test expects the manage-membership sheet rather than a checkout.
        pro.scope.launch(Dispatchers.Main) { pro.launchPurchase(activity) }
        AccountSignInTest.shown(application.getString(R.string.manage_membership))
        val manage = application.getString(R.string.purchase_manage)
        AccountSignInTest.click(AccountSignInTest.shown(manage), manage)

        var opened: Intent? = null
        // Polls up to 100 times, 50 ms apart, idling the main looper each time; each poll pops one
        // started activity, so intents that are not views are skipped.
        for (tries in 0 until 100) {
            opened = shadowOf(application).nextStartedActivity
            if (opened?.action == Intent.ACTION_VIEW) break
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        // single() fails unless exactly one portal was created; its key is the portal path and its
        // value the licence it was made for.
        val (portal, licenseKey) = purchases.portals.entries.single()
        assertEquals(KoinJavaComponent.get<SignInHolder>(SignInHolder::class.java).account.licenseKey, licenseKey)
        assertEquals(server.baseUrl() + "customer-portal/" + portal, opened?.data.toString())
    }

    private companion object {
        const val EMAIL = "buyer@example.org"
    }
}
