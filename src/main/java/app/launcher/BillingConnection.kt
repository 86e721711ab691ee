package app.launcher

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import dralalio.launcher.util.exception.BrException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Keeps a [BillingClient] connected: connects until the store answers OK, waiting longer after
 * each refusal. It is the billing connection the Koin modules hand on as [Logger2] (the billing
 * repository's one connection): actions wait for the connection on [scope], the repository's.
 */
class BillingConnection(
    private val billingClient: BillingClient,
    private val scope: CoroutineScope
) : Logger2 {

    /** Runs [action] on [scope] once the client is connected, without waiting when it already is. */
    override fun whenConnected(action: suspend () -> Unit) {
        scope.launch {
            retrying {
                connectUntilOk()
                // A store that fails to answer now (its service unavailable, an error) is logged, as the Pro screen's plans do,
                // not left to crash the launcher from the app's scope: it is asked again, waiting longer each time.
                try {
                    action()
                } catch (e: BrException) {
                    ErrorLogger.log(e)
                    return@retrying false
                }
                true
            }
        }
    }

    fun isConnected() = billingClient.isReady

    suspend fun connectUntilOk() = retrying { billingClient.isReady || connectOnce()?.responseCode == BillingResponseCode.OK }

    private suspend inline fun retrying(attempt: () -> Boolean) {
        var waitMs = 1000L
        while (!attempt()) {
            delay(waitMs)
            waitMs = (waitMs * 2).coerceAtMost(MAX_WAIT_MS)
        }
    }

    /** The result of one connection attempt, or null when the service disconnected before answering. */
    private suspend fun connectOnce(): BillingResult? = suspendCancellableCoroutine { cont ->
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (cont.isActive) cont.resume(billingResult)
            }

            override fun onBillingServiceDisconnected() {
                if (cont.isActive) cont.resume(null)
            }
        })
    }

    /**
     * The store's country, read from its billing config. A store that offers no billing config
     * (as the stand-in one) ends in a [BrException] carrying its answer.
     */
    @Throws(BrException::class)
    suspend fun getCountryInfo(): String {
        connectUntilOk()
        val result = billingClient.isFeatureSupported(FEATURE_BILLING_CONFIG)
        throw BrException(result)
    }

    companion object {
        private const val MAX_WAIT_MS = 60_000L
        private const val FEATURE_BILLING_CONFIG = "ggg"
    }
}
