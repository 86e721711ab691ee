package app.launcher

import android.database.SQLException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The launcher's purchase repository: the purchases stored in the Purchase table ([dao]), the
 * billing store's connection ([billing]), and the listeners ([purchasesListeners], e.g.
 * [ProStateTracker]) told the purchases each time they are read anew.
 */
class LauncherRepositoryImpl(
    private val dao: SettingsDao,
    private val billing: BillingRepository
) : PurchaseRepository, ProfileSettings {

    @JvmField
    val purchasesListeners = CallbackList()

    /** The purchases last read; null until the first read. */
    @Volatile
    private var lastRead: List<PurchaseRecord>? = null

    /** The stored purchases, or the database failure that kept them. */
    suspend fun caseIndex(): Result<List<PurchaseRecord>> = withContext(Dispatchers.IO) {
        try {
            Result.success(dao.getAll())
        } catch (e: SQLException) {
            Result.failure(e)
        }
    }

    override suspend fun getPurchases(): Result<List<PurchaseRecord>> {
        val result = caseIndex()
        result.onSuccess { purchases ->
            lastRead = purchases
            purchasesListeners.dispatch { listener ->
                (listener as PurchasesListener).updateProState(purchases)
                Unit
            }
        }
        return result
    }

    /**
     * Connected while the billing store is; verified once the purchases were read and each carries
     * the backend's licence; a trial counts as used once any Pro subscription was bought; Pro is
     * owned while any purchase is active (as [ProStateTracker] counts HasPro).
     */
    override val cache: PurchaseCacheState = object : PurchaseCacheState {
        override val connected: Boolean
            get() = billing.connection.isConnected()
        override val verified: Boolean
            get() = lastRead?.all { it.isActive } ?: false
        override val trialUsed: Boolean
            get() = lastRead.orEmpty().any { it.productId.split(".").let { keys -> keys.size >= 4 && keys[1] == "sub" && keys[2] == "pro" } }
        override val ownsPro: Boolean
            get() = lastRead.orEmpty().any { it.isActive }
    }

    override val cachedState: PurchaseCacheState
        get() = cache

    @Throws(SQLException::class)
    override suspend fun fetchPurchases(): PurchaseRepository.StoredPurchases = withContext(Dispatchers.IO) {
        // With the store's paid purchases, as the licence reads them (a purchase made here is stored nowhere else).
        val paid = billing.queryPurchasesOnIo().filter { it.purchaseState == com.android.billingclient.api.Purchase.PurchaseState.PURCHASED }
        PurchaseRepository.StoredPurchases(dao.getAll().map { PurchaseRepository.StoredPurchase(it.productId) } + paid.flatMap { it.products }.map { PurchaseRepository.StoredPurchase(it) })
    }
}
