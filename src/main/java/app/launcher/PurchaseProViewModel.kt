package app.launcher

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.ui.ButtonOnBackground
import dralalio.launcher.util.exception.BrException
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/** What the Pro screen shows: the plans while they load ([LoadingActionContent]) or once loaded. */
sealed class ActionContent

/** The plans are still being asked of the store. */
object LoadingActionContent : ActionContent()

/** The store answered: its plans ([prices], null when it offers none) and the note under the list. */
open class ReadyActionContent(val prices: PurchasePrices?) : ActionContent()

/** Loaded plans that need no renewal note (only the one-time purchase is offered). */
class ReadyContentWithoutNote(prices: PurchasePrices?) : ReadyActionContent(prices)

/**
 * The store's plans of Pro: the [subscription] a purchase takes (the yearly one, its promotion's
 * offer), the [defaultSubscription] (the monthly one) and the one-time [lifetime] purchase.
 */
class PurchasePrices(
    val subscription: PurchasePlanOption?,
    val defaultSubscription: PurchasePlanOption?,
    val lifetime: PurchasePlanOption?,
)

/** One plan: the store's product and the request that buys it. */
class PurchasePlanOption(val details: ProductDetails, val purchaseRequest: PurchaseRequest)

/** How a plan is bought: the subscription offer's token (null for a one-time product) and its trial. */
class PurchaseRequest(val offerToken: String?, val mode: TrialMode)

/** Whether a subscription starts with a free trial. */
sealed class TrialMode

/** No free trial. */
object NoTrialMode : TrialMode()

/** A free trial of [freeTrialDurationDays] days. */
class FreeTrialMode(val freeTrialDurationDays: Int) : TrialMode()

/** The offer has a trial, but this user already had one. */
object FreeTrialParticipatedMode : TrialMode()

/** Hears the Pro screen's state ([PurchaseProViewModel.state]) change. */
interface PurchaseProViewModelListener {
    fun onStateChanged(content: ActionContent)
}

/**
 * The Pro screen's state: the plans the store offers for the product ids of the remote config
 * ([ProPresenter.getProductIds]), with the promotion's offer and whether the user's trial is used.
 */
class PurchaseProViewModel(
    private val billing: BillingRepository,
    private val pro: ProPresenter,
    private val purchases: LauncherRepository,
) {
    val listeners = mutableListOf<PurchaseProViewModelListener>()

    var state: ActionContent = LoadingActionContent
        private set(value) {
            field = value
            listeners.toList().forEach { it.onStateChanged(value) }
        }

    /** Asks the store, once connected, for the plans and publishes them; a store failure publishes no plans. */
    suspend fun load() {
        val (monthlyId, yearlyId, lifetimeId) = pro.getProductIds()
        // As the licence's readings, the plans wait for the store's connection (dropped when the Play Store updates itself).
        billing.connection.connectUntilOk()
        val products = try {
            billing.groupByType(listOf(monthlyId, yearlyId, lifetimeId))
        } catch (e: BrException) {
            ErrorLogger.log(e)
            emptyMap()
        }
        // The promotion running now, loaded here while the presenter has not loaded it (it does after a remote config fetch).
        val tags = (pro.trialOffer ?: pro.purchaseFlow.loadPromotion())?.offerTags ?: emptySet()
        fun option(id: String): PurchasePlanOption? {
            val details = products[id] ?: return null
            if (details.productType != BillingClient.ProductType.SUBS) {
                return PurchasePlanOption(details, PurchaseRequest(null, NoTrialMode))
            }
            val offer = selectOffer(details, tags)
            val trialDays = offer?.freeTrialDays() ?: 0
            val mode = when {
                trialDays == 0 -> NoTrialMode
                purchases.cache.trialUsed -> FreeTrialParticipatedMode
                else -> FreeTrialMode(trialDays)
            }
            return PurchasePlanOption(details, PurchaseRequest(offer?.offerToken, mode))
        }
        val monthly = option(monthlyId)
        val yearly = option(yearlyId)
        val lifetime = option(lifetimeId)
        state = when {
            monthly == null && yearly == null && lifetime == null -> ReadyActionContent(null)
            monthly == null && yearly == null -> ReadyContentWithoutNote(PurchasePrices(null, null, lifetime))
            else -> ReadyActionContent(PurchasePrices(yearly ?: monthly, monthly, lifetime))
        }
    }

    /** Opens the store's purchase of [option] over [activity]; a refused or failed purchase is told, an already owned one read again. */
    suspend fun buy(activity: PurchaseProActivity, option: PurchasePlanOption) {
        try {
            billing.launchBillingFlow(activity, option.details, option.purchaseRequest.offerToken, null)
            pro.refresh()
        } catch (e: BrException) {
            // Already owned (bought elsewhere, not yet read by the licence): the licence reads the store's purchases again.
            if (e.billingResult?.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) pro.refresh()
            // A cancel (code 1) ends the flow silently.
            else if (e.billingResult?.responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
                Toast.makeText(activity, R.string.purchase_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        /** The view model on the app's billing, pro presenter and purchase repository. */
        @JvmStatic
        fun create() = PurchaseProViewModel(
            KoinJavaComponent.get(BillingRepository::class.java),
            KoinJavaComponent.get(ProPresenter::class.java),
            KoinJavaComponent.get(LauncherRepository::class.java),
        )
    }
}

/**
 * The plans' buttons at the bottom of the Pro screen ([PurchaseProScreen.containerView]): the
 * subscription and the one-time purchase the store offers; a tap opens the store's purchase.
 */
class PurchasePlanButtons(
    private val screen: PurchaseProScreen,
) : PurchaseProViewModelListener {
    val view: View = LayoutInflater.from(screen.activity)
        .inflate(R.layout.purchase_sheet_purchase_plan, screen.containerView, false)
    private val primaryButton = view.findViewById<ButtonOnBackground>(R.id.button_primary)
    private val secondaryButton = view.findViewById<ButtonOnBackground>(R.id.button_secondary)

    init {
        view.findViewById<View>(R.id.button_tertiary).visibility = View.GONE
        view.findViewById<View>(R.id.header_text_view).visibility = View.GONE
        view.findViewById<View>(R.id.info_text_view).visibility = View.GONE
        screen.containerView.addView(view)
        screen.activity.viewModel.listeners.add(this)
        onStateChanged(screen.activity.viewModel.state)
    }

    override fun onStateChanged(content: ActionContent) {
        val prices = (content as? ReadyActionContent)?.prices
        bind(primaryButton, prices?.subscription ?: prices?.lifetime)
        bind(secondaryButton, if (prices?.subscription != null) prices.lifetime else null)
    }

    private fun bind(button: ButtonOnBackground, option: PurchasePlanOption?) {
        if (option == null) {
            button.visibility = View.GONE
            return
        }
        val activity = screen.activity
        val mode = option.purchaseRequest.mode
        val label = when {
            mode is FreeTrialMode -> activity.resources.getQuantityString(
                R.plurals.purchase_try_for_x_days, mode.freeTrialDurationDays, mode.freeTrialDurationDays,
            )
            option.details.productType == BillingClient.ProductType.SUBS -> activity.getString(R.string.sub_button_v2)
            else -> activity.getString(R.string.iap_button)
        }
        button.visibility = View.VISIBLE
        button.text = label
        button.setOnClickListener {
            screen.scope.launch { activity.viewModel.buy(activity, option) }
        }
    }
}

/**
 * Fills [activity] with the Pro screen for a user without Pro: the benefits and FAQ list
 * ([PurchaseProScreen]) with the plans' buttons, and asks the store for the plans. The screen is
 * compact on a short window (under 600 dp high).
 */
fun openLockedScreen(activity: PurchaseProActivity) {
    val remoteConfig = KoinJavaComponent.get<RemoteConfigStore>(RemoteConfigStore::class.java)
    val dependencies = PurchaseProScreenDependencies(
        PurchaseConfig(remoteConfig, activity.resources.configuration.screenHeightDp < 600),
        KoinJavaComponent.get(BreakerStatus::class.java),
        KoinJavaComponent.get(SurveyAnswerSetterEight::class.java),
        KoinJavaComponent.get(LayoutAction::class.java),
        KoinJavaComponent.get(Navigator::class.java),
    )
    // PurchaseProActivity.start opens the screen from the app, not from onboarding.
    val screen = PurchaseProScreen(activity, false, RemoteFeatureFlags(remoteConfig), dependencies)
    PurchasePlanButtons(screen)
    screen.scope.launch { screen.onCreate() }
    screen.scope.launch { activity.viewModel.load() }
}


/**
 * Fills [activity] with the Pro screen for a user who owns Pro: the thank-you card
 * ([UnlockedPurchaseView]) with its haptics on the launcher's [PurchaseScreenHost].
 */
fun openUnlockedScreen(activity: PurchaseProActivity) {
    val screen = UnlockedPurchaseView(
        activity,
        KoinJavaComponent.get(BreakerStatus::class.java),
        KoinJavaComponent.get(LauncherRepository::class.java),
        PurchaseScreenHost(activity),
    )
    activity.screen = screen
    screen.scope.launch { screen.onCreate() }
}
