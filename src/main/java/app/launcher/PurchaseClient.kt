package app.launcher

/**
 * What the backend's purchase calls (external-purchases/...) go through: the HTTP client and the
 * client of the account token that signs them.
 */
class PurchaseClient(val api: HttpClientHolder, val tokenClient: TokenClient)
