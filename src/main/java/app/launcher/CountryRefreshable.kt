package app.launcher

/** A listener handed the country codes a refresh of the billing side produced. */
interface CountryRefreshable {
    suspend fun refresh(items: Collection<CountryCode>)
}
