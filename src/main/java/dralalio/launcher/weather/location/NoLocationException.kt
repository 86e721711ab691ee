package dralalio.launcher.weather.location

/**
 * No location could be had for the weather (no permission, no fix, or the provider failed).
 */
open class NoLocationException(message: String? = null, throwable: Throwable? = null) : RuntimeException(message, throwable) {

    /** For Java callers: bit 1 of [mask] leaves the message out. */
    constructor(message: String?, throwable: Throwable?, mask: Int) : this(if (mask and 1 != 0) null else message, throwable)
}
