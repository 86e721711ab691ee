package app.launcher

/**
 * The billing side as [CountryDetector] sees it: the listeners told when the store's country may
 * have changed, the store connection, and the store's country.
 */
interface CountrySource {
    val cache: CallbackList

    val connection: BillingConnection

    /** The store's country code, or a failure when the store gives none. */
    suspend fun connect(): Result<String>
}
