package app.launcher

import java.util.Locale

/**
 * A two-letter country code as the SIM, the network or Google Play reports it. SIM and network give
 * lower case, Google Play upper case; it is kept in upper case so all sources compare alike.
 */
class CountryCode(code: String) {
    @JvmField
    val value: String = code.uppercase(Locale.ROOT)

    override fun equals(other: Any?): Boolean = other is CountryCode && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}
