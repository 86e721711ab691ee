/*
 * Drives CountryDetector against Robolectric's telephony shadow. It checks that a SIM country is
 * found and upper-cased, and that a later run with no telephony country returns and keeps the
 * saved one.
 */
package app.launcher

import android.content.Context
import android.telephony.TelephonyManager
import dralalio.launcher.util.CountryDetectionMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CountryDetectorTest {

    /**
     * The stand-in store gives no country, so the SIM's country is used and kept; a later run
     * that finds nothing keeps the saved country instead of erasing it.
     */
    @Test
    fun simCountryIsSavedAndKeptWhenNothingIsFound() {
        val context: Context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("country_test", Context.MODE_PRIVATE)
        val telephony = shadowOf(context.getSystemService(TelephonyManager::class.java))
        // An unconfined scope runs started coroutines on the calling thread, and it is cancelled
        // at the end so nothing outlives the test.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val detector = CountryDetector(prefs, context, scope, BillingRepository(scope, context))

        telephony.setSimCountryIso("de")
        val found = runBlocking { detector.saveCountry() }!!
        // The SIM reported "de", and the detector returns it upper-cased.
        assertEquals("DE", found.countryCode)
        assertEquals(CountryDetectionMethod.SIM, found.method)

        // Clearing both the SIM and the network country leaves telephony with nothing to offer on
        // the second run.
        telephony.setSimCountryIso("")
        telephony.setNetworkCountryIso("")
        val kept = runBlocking { detector.saveCountry() }!!
        assertEquals("DE", kept.countryCode)
        // The persisted value is also still DE, so an empty run does not overwrite it.
        assertEquals("DE", detector.readPersistedCountry()!!.countryCode)
        scope.cancel()
    }
}
