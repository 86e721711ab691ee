/*
 * Suspends until the location manager reports one current fix for the given provider. The callback
 * runs on the IO dispatcher's executor, and a cancellation signal is tied to the coroutine.
 */
package app.launcher

import android.location.LocationManager
import android.os.CancellationSignal
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.Dispatchers

suspend fun CurrentLocationFetcher(locationManager: LocationManager, provider: String): Any? =
    suspendCancellableCoroutine { cont ->
        val signal = CancellationSignal()
        locationManager.getCurrentLocation(
            provider, signal,
            Dispatchers.IO.asExecutor(),
            LocationResultCallback(0, cont)
        )
        cont.invokeOnCancellation(AnimatorCancelHandle(2, signal))
    }
