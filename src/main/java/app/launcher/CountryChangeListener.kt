package app.launcher

/**
 * The user's country as the launcher keeps it: told when the billing side's country may have
 * changed, reads the persisted country and detects and saves it anew.
 */
interface CountryChangeListener {
    fun onCountryChanged()

    fun readPersistedCountry(): DetectedCountry?

    /** Detects the country and persists it; when nothing is detected, the persisted one is returned. */
    suspend fun saveCountry(): DetectedCountry?
}
