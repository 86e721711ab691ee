package app.launcher

/**
 * The store of purchases and the launcher's entitlement state.
 */
interface LauncherRepository {
    /** The purchases the store knows of, or the failure of looking them up. */
    suspend fun getPurchases(): Result<List<PurchaseRecord>>
}
