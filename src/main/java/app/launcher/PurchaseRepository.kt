package app.launcher

import android.database.SQLException

/** The launcher's purchase store as the invite flow reads it: the cached state and the stored purchases. */
interface PurchaseRepository : LauncherRepository {
    /** What the store's cache knows now, Pro ownership among it. */
    val cachedState: PurchaseCacheState

    /** The purchases stored on this device. */
    @Throws(SQLException::class)
    suspend fun fetchPurchases(): StoredPurchases

    class StoredPurchases(val purchases: List<StoredPurchase>)

    /** One stored purchase, named by its product id ([sku], e.g. "13.sub.pro.monthly"). */
    class StoredPurchase(val sku: String)
}
