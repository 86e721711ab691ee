package app.launcher

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.channels.Channel

/**
 * Connects the billing client and hands each connection result to whoever waits for it.
 */
class BillingConnector(@JvmField val client: BillingClient) : BillingClientStateListener {

    @JvmField
    val connectionResults = Channel<BillingResult>(Channel.CONFLATED)

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        connectionResults.trySend(billingResult)
    }

    /**
     * A lost connection needs no answer here: the client is no longer ready, so the next
     * connection attempt starts it again and waits for that setup's result.
     */
    override fun onBillingServiceDisconnected() = Unit
}
