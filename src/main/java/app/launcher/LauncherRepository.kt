package app.launcher

/**
 * The store of purchases and the launcher's entitlement state.
 */
interface LauncherRepository {
    /** The purchases the store knows of, or the failure of looking them up. */
    suspend fun getPurchases(): Result<List<PurchaseRecord>>

    /** What the store's purchase cache knows now. */
    val cache: PurchaseCacheState
}

/**
 * The purchase cache's state: whether the store is [connected], whether its purchases were
 * [verified], whether this user already used a free trial ([trialUsed]) and owns Pro ([ownsPro]).
 */
interface PurchaseCacheState {
    val connected: Boolean
    val verified: Boolean
    val trialUsed: Boolean
    val ownsPro: Boolean
}
