/*
 * Detects the user's country and keeps it in preferences as a serialized DetectedCountry. Change
 * callbacks from the source's cache reach onCountryChanged, which launches a refresh in the given
 * scope unless the stored country came from Google Play services. The refresh runs saveCountry,
 * which tries billing, then the SIM, then the network operator, and stores the first result. If
 * all three fail, it returns the previously stored country.
 */
package app.launcher

import android.content.Context
import android.content.Context.TELEPHONY_SERVICE
import android.content.SharedPreferences
import android.telephony.TelephonyManager

import dralalio.launcher.util.CountryDetectionMethod

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CountryDetector (
    preferences: SharedPreferences,
    val context: Context,
    private val scope: CoroutineScope,
    private val source: CountrySource,
) : CountryChangeListener, CountryRefreshable {

    companion object{}

    /**
     * Each refresh runs saveCountry, and onCountryChanged is the only place in this class that
     * triggers one.
     */
    private val detector = RefreshingValue {
        saveCountry()
    }

    /**
     * Stays null until a detection succeeds, so readPersistedCountry returns null before the first
     * successful save.
     */
    private var persistedUserCountrySerialized by PreferenceStringDelegate(preferences, "dralalio.launcher.key.USER_COUNTRY")

    /**
     * Registration happens at construction, so cache changes start driving onCountryChanged right
     * away.
     */
    init {
        source.cache.addListener(this)
    }

    override fun readPersistedCountry(): DetectedCountry? {
        val s = persistedUserCountrySerialized ?: return null
        return DetectedCountry.deserialize(s)
    }

    override fun onCountryChanged() {
        val country = readPersistedCountry()
        // The check reads the stored method, so once a Google Play result is saved, later change
        // callbacks never run detection again.
        if (country?.method == CountryDetectionMethod.GOOGLE_PLAY_SERVICES) {
            // A country from Google Play services is kept as is
            return
        }
        scope.launch {
            detector.refresh()
        }
    }

    private suspend fun detectFromSim(): CountryCode? = withContext(Dispatchers.IO) {
        try {
            // takeIf turns an empty ISO string into null. Any exception, including a failed cast,
            // is logged and yields null.
            val simCountry = (context.getSystemService(TELEPHONY_SERVICE) as TelephonyManager)
                .simCountryIso.takeIf { !it.isNullOrEmpty() }

            if (simCountry.isNullOrEmpty()) {
                return@withContext null
            }

            return@withContext CountryCode(simCountry)

        } catch (ex : Exception) { ErrorLogger.log(ex); null }
    }

    private suspend fun detectFromNetwork(): CountryCode? = withContext(Dispatchers.IO) {
        try {
            val networkCountryIso: String? = (context.getSystemService(TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso.takeIf { !it.isNullOrEmpty() }
            if (networkCountryIso.isNullOrEmpty()) {
                return@withContext null
            }

            return@withContext CountryCode(networkCountryIso)

        } catch (ex : Exception) { ErrorLogger.log(ex); null }
    }

    override suspend fun refresh(items: Collection<CountryCode>) {
        // Nothing to do here
    }

    override suspend fun saveCountry(): DetectedCountry? {
        // On failure the stored value is not overwritten but returned instead, so an earlier
        // result stays available.
        val detected = detectCountry() ?: return readPersistedCountry()
        persistedUserCountrySerialized = detected.serialize()
        return detected
    }

    /**
     * Detect user country using multiple fallback mechanisms
     */
    private suspend fun detectCountry(): DetectedCountry? {
        // Billing is asked only while the connection reports connected. A null country from
        // connect falls through to the SIM check.
        if(source.connection.isConnected()){
            // Try getting country from Google Play services using BillingClient
            val billingClientCountry = source.connect().getOrNull()
            if (billingClientCountry != null) {
                val code = CountryCode(billingClientCountry)

                return DetectedCountry(code, CountryDetectionMethod.GOOGLE_PLAY_SERVICES)
            }
        }

        // Try getting country SIM
        detectFromSim()?.let { simCountry ->
            return DetectedCountry(
                code = simCountry,
                method = CountryDetectionMethod.SIM,
            )
        }

        // Try getting country from network
        detectFromNetwork()?.let { networkCountry ->
            return DetectedCountry(
                code = networkCountry,
                method = CountryDetectionMethod.NETWORK,
            )
        }

        // Reached only when billing, SIM and network all produced nothing.
        ErrorLogger.log(RuntimeException("Unable to detect country from billing, SIM or network"))

        return null
    }

}
