package app.launcher

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Tells whether the device has a network that reaches the internet, and waits for one: a load
 * that failed because the server was unreachable is started again once the network is back.
 */
class NetworkWaiter(context: Context) {
    private val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun isNetworkAvailable(): Boolean =
        manager.getNetworkCapabilities(manager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    /** Returns at once when a network is there, else when the default network becomes available. */
    suspend fun awaitNetwork() {
        if (isNetworkAvailable()) return
        lateinit var callback: ConnectivityManager.NetworkCallback
        try {
            suspendCancellableCoroutine { cont ->
                callback = object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        if (cont.isActive) cont.resume(Unit)
                    }
                }
                manager.registerDefaultNetworkCallback(callback)
            }
        } finally {
            // One unregister whether the wait ended by a network or by cancellation.
            manager.unregisterNetworkCallback(callback)
        }
    }
}
