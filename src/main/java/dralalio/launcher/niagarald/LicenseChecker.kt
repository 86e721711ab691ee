package dralalio.launcher.niagarald

import android.os.Handler
import android.os.Looper
import app.launcher.BillingRepository
import app.launcher.BreakerLifecycle
import app.launcher.CallbackList
import app.launcher.ColorSettings
import app.launcher.Defaults
import app.launcher.LauncherActivityProvider
import app.launcher.PremiumRepository
import app.launcher.PrefsChangeEvent
import app.launcher.ProLicense2
import app.launcher.PurchaseRecord
import app.launcher.SettingsHolder
import app.launcher.SettingsHolder.ProState
import app.launcher.SignInHolder
import com.android.billingclient.api.Purchase
import org.koin.java.KoinJavaComponent

/**
 * The one pro status of the app. Pro comes from a paid pro product in the store ([BillingRepository])
 * or from a stored purchase the backend signed a licence for. Until [refresh] finds one, the user
 * is unpaid. The clock's pro features read it as [LauncherActivityProvider], whose feature state is
 * this licence.
 */
class LicenseChecker(private val billingRepository: BillingRepository) : SettingsHolder, ColorSettings, LauncherActivityProvider, PremiumRepository, Defaults {

    @Volatile
    private var state: ProState = ProState.UNPAID

    /** The store readings [refresh] began, and the newest one whose licence is kept. */
    private val readings = java.util.concurrent.atomic.AtomicInteger()
    @Volatile
    private var keptReading = 0

    override fun getLicense(): ProState = state

    override fun getLicenseState(): ProState = state

    /** The components told (on the main thread) when [refresh] changes the pro status. */
    private val changeListeners = CallbackList()

    override fun getListeners(): CallbackList = changeListeners

    override fun getState(): ProState = state

    override fun state(): ProState = state

    /**
     * The signed-in account's licence (its email among it). The account is the sign-in holder's
     * (SignInHolder.getAccount, read from its session); this checker keeps none.
     */
    fun getUserProfile(): ProLicense2? =
        KoinJavaComponent.get<SignInHolder>(SignInHolder::class.java).account

    init {
        // The store's purchases are read once it connects, so an owned Pro purchase unlocks again at each start.
        billingRepository.connection.whenConnected { refresh() }
    }

    /** Reads the store's purchases and the stored licences again and keeps the result. */
    suspend fun refresh(storedPurchases: Collection<PurchaseRecord> = emptyList()): ProState {
        val reading = readings.incrementAndGet()
        val purchases = billingRepository.queryInAppAndSubs()
        val paid = purchases.any { isPaidPro(it) }
        // A reading the store answered after a newer one (begun before a purchase, answered after it) is not kept.
        if (reading < keptReading) return state
        keptReading = reading
        val previous = state
        state = ProState(paid || storedPurchases.any { it.isActive })
        if (state.isPro != previous.isPro) {
            notifyChanged(PrefsChangeEvent(state.isPro, false, false))
        }
        // The store takes back (and refunds) a purchase not acknowledged within three days; one that
        // fails now is acknowledged at the next refresh. After the licence is kept: it waits on no store call.
        purchases.filter { isPaidPro(it) && !it.isAcknowledged }.forEach { runCatching { billingRepository.acknowledgePurchase(it) } }
        return state
    }

    /** Tells the listeners, the newest first, on the main thread. */
    private fun notifyChanged(event: PrefsChangeEvent) {
        val tell = Runnable { changeListeners.dispatch { (it as BreakerLifecycle).onChanged(event) } }
        if (Looper.myLooper() == Looper.getMainLooper()) tell.run() else Handler(Looper.getMainLooper()).post(tell)
    }

    private fun isPaidPro(purchase: Purchase): Boolean =
        purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
            purchase.products.any { isProProduct(it) }

    /** Pro products are named "<app>.<iap|sub>.pro.<plan>", as [BillingRepository.groupByType] reads them. */
    private fun isProProduct(productId: String): Boolean {
        val split = productId.split(".")
        return split.size >= 4 && split[2] == "pro" && (split[1] == "iap" || split[1] == "sub")
    }
}
