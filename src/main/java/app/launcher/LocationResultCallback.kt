package app.launcher

import android.location.Location
import java.util.function.Consumer
import kotlinx.coroutines.CancellableContinuation

/**
 * Receives the platform's current-location answer (a Location, or null when none could be had)
 * and resumes the coroutine waiting for it. [mode] 0 is LocationManager.getCurrentLocation.
 */
class LocationResultCallback(private val mode: Int, private val continuation: CancellableContinuation<Any?>) : Consumer<Location?> {

    override fun accept(location: Location?) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(location))
        }
    }
}
