package app.launcher

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.channels.Channel

/**
 * Connects the billing client and hands each connection result to whoever waits for it; a lost
 * connection is reported as a disconnected result.
 */
class BillingConnector(@JvmField val client: BillingClient) : BillingClientStateListener {

    @JvmField
    val connectionResults = Channel<BillingResult>(Channel.CONFLATED)

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        connectionResults.trySend(billingResult)
    }

    override fun onBillingServiceDisconnected() {
        connectionResults.trySend(BillingResult(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected"))
    }
}
