package app.launcher

import dralalio.launcher.util.CountryDetectionMethod

/**
 * A country found for the user, with how and when it was found. Stored as "code|method|millis",
 * the method by its serialized name.
 */
class DetectedCountry(
    code: CountryCode,
    @JvmField val method: CountryDetectionMethod,
    @JvmField val detectedAt: Long = System.currentTimeMillis(),
) {
    @JvmField
    val countryCode: String = code.value

    fun serialize(): String = "$countryCode|${method.serialized}|$detectedAt"

    companion object {
        /** Reads a stored country back; a value in another form gives null. */
        @JvmStatic
        fun deserialize(s: String): DetectedCountry? {
            val parts = s.split("|")
            if (parts.size != 3) return null
            val method = CountryDetectionMethod.values().firstOrNull { it.serialized == parts[1] } ?: return null
            val detectedAt = parts[2].toLongOrNull() ?: return null
            return DetectedCountry(CountryCode(parts[0]), method, detectedAt)
        }
    }
}
