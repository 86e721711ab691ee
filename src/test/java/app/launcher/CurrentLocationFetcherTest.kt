/*
 * Checks that the current location comes from LocationManager's GPS provider. The fetch runs on a
 * background dispatcher while this thread keeps feeding a simulated fix to the shadow and running
 * the main looper until the fetch completes.
 */
package app.launcher

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CurrentLocationFetcherTest {

    /** The weather's automatic location is the device's current fix, asked of the platform. */
    @Test
    fun currentLocationComesFromThePlatform() {
        val context: Context = RuntimeEnvironment.getApplication()
        val locationManager = context.getSystemService(LocationManager::class.java)!!
        val shadow = shadowOf(locationManager)
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 52.52
            longitude = 13.40
            time = System.currentTimeMillis()
        }
        val found = runBlocking {
            // Running the fetch on Dispatchers.Default leaves the blocking thread free to simulate
            // fixes and drain the main looper.
            val request = async(Dispatchers.Default) { CurrentLocationFetcher(locationManager, LocationManager.GPS_PROVIDER) }
            withTimeout(5000) {
                // The fix is resent every 50 ms because the request may start listening only after
                // an earlier fix was delivered; withTimeout fails the test after 5 s.
                while (!request.isCompleted) {
                    shadow.simulateLocation(fix)
                    shadowOf(Looper.getMainLooper()).idle()
                    kotlinx.coroutines.delay(50)
                }
            }
            // The cast fails the test if the fetch completes with something other than a Location.
            request.await() as Location
        }
        assertEquals(52.52, found.latitude, 0.0001)
        assertEquals(13.40, found.longitude, 0.0001)
    }
}
