package app.launcher

/**
 * The backend identity client as Koin hands it on: the token that signs backend requests, and the
 * category bits the backend stored for a package.
 */
interface TokenClient {
    /** The current account token. */
    suspend fun requestToken(): String

    /** Category bits of the package (bit n is category n), or null when none are known. */
    fun getCategoryMask(packageName: String): Long?
}
