package app.launcher

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import dralalio.launcher.niagarald.LicenseChecker
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent
import org.robolectric.shadows.ShadowLooper

/**
 * The test's own purchase of Pro: the billing stand-in offers and owns the lifetime product, the
 * app's store connects on its scope, and the app's licence is refreshed; answers whether the
 * licence now reads Pro.
 */
fun buyProThroughBilling(): Boolean {
    BillingStandIn.offer(ProductDetails("app.iap.pro.lifetime", BillingClient.ProductType.INAPP, "Pro", null))
    BillingStandIn.own(Purchase("{\"productIds\":[\"app.iap.pro.lifetime\"],\"purchaseToken\":\"tok\"}", "sig"))
    // The store connects on the app's scope once the billing repository is built.
    val billing = KoinJavaComponent.get<BillingRepository>(BillingRepository::class.java)
    for (tries in 0 until 500) {
        if (billing.connection.isConnected()) break
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
    }
    return runBlocking { KoinJavaComponent.get<LicenseChecker>(LicenseChecker::class.java).refresh() }.isPro
}

/** The launcher's synced app labelled [label], waited for while the start's apps sync runs (null if it never comes). */
fun awaitSyncedApp(label: String): AppItem? {
    val store = KoinJavaComponent.get<BatchStore>(BatchStore::class.java)
    for (tries in 0 until 50) {
        val app = (store.blacklist as SortedStyleList).sortedStyles.map { it as AppItem }.firstOrNull { it.label == label }
        if (app != null) return app
        Thread.sleep(100)
        ShadowLooper.idleMainLooper()
    }
    return null
}
