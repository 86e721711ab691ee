package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.database.SQLException
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.View
import dralalio.launcher.R
import dralalio.launcher.backend.reward.model.RewardSummary
import dralalio.launcher.invite.RewardAcceptException
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.util.SwitchCaseException
import dralalio.launcher.util.exception.BrException
import dralalio.launcher.util.exception.ServerConnectionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProPresenter(
  val scope: CoroutineScope,
  val prefs: SharedPreferences,
  val remoteConfig: KeyValueStore,
  val context: Context,
  val eventDispatcher: CacheStore,
  val billingObserver: Logger2,
  val billingRepository: PurchaseRecord,
  val niagaraRepository: BillingManager,
  purchaseManager: PurchaseManager,
  val entitlements: ColorSettings,
  val dispatcher: WidgetHost,
  val uiScope: BreakerHost,
  val featureFlags: FeatureFlags,
  val promoRepository: Defaults,
  val rewardRepository: RewardRepository,
  val analytics: NiagaraCompanion,
  val errorHandler: ErrorHandlerHost,
  val eventLogger: EventLogger,
  val dialogs: ImportAction,
  val productRepository: ProductStore,
  val callbackRegistry: CallbackRegistry,
) : BillingObserverHost, CacheResettable, BreakerLifecycle, CountryRefreshable,
  ActivityHost, OnSharedPreferenceChangeListener, BreakerStatus {

  var trialOffer: PromoState? = null
  var isLoading = false

  val purchaseFlow = PurchaseFlow(
    this,
    purchaseManager.billingClient,
    purchaseManager.purchaseVerifier,
    purchaseManager.productCatalog,
    purchaseManager.offerResolver,
    purchaseManager.purchaseStore,
    purchaseManager.inviteRepository,
    purchaseManager.welcomeOffer,
    purchaseManager.dispatchers,
  )

  init {
    remoteConfig.listeners.add(this)
    niagaraRepository.listeners.add(this)
    entitlements.listeners.add(this)
    dispatcher.addListener(this)
    prefs.registerOnSharedPreferenceChangeListener(this)
  }

  companion object

  // Switches the active subscription to the product of the other billing period.
  suspend fun changePlan(activity: BaseActivity) {
    // Exactly one subscription purchase must exist; singleOrNull yields null for zero or for
    // several matches, and both cases end as "No purchase found". Storage failures are rewrapped
    // so callers see only PurchaseException.
    val purchase = try {
      billingRepository.queryPurchases().getOrThrow()
        .singleOrNull { isSubscriptionProduct(it.productId) }
    } catch (e: SQLException) {
      throw PurchaseException(cause = e)
    }
    if (purchase == null) {
      throw PurchaseException("No purchase found")
    }
    // The other billing period's product is chosen: a monthly subscription targets the yearly id
    // (second of the triple) and a yearly one the monthly id (first). The lifetime id is never a
    // plan-change target.
    val productId = when (subscriptionPeriodOf(purchase.productId)) {
      SubscriptionPeriod.MONTHLY -> getProductIds().second
      SubscriptionPeriod.YEARLY -> getProductIds().first
      else -> throw PurchaseException("Invalid period")
    }
    val details = try {
      niagaraRepository.queryProductDetails(listOf(productId)).values.firstOrNull()
    } catch (e: BrException) {
      throw PurchaseException(cause = e)
    }
    if (details == null) {
      throw PurchaseException("ProductDetails not found")
    }
    // An offer is required even without a trial; with no current promotion the selection runs on
    // an empty tag set.
    val offer = selectOffer(details, trialOffer?.offerTags ?: emptySet())
      ?: throw PurchaseException("No offer found")
    val offerToken = offer.offerToken
    try {
      // Preparation runs off the main thread and must finish before the billing flow opens, so a
      // server failure aborts the change before any billing UI appears.
      withContext(Dispatchers.IO) { purchaseFlow.prepareUpgrade(details.productId) }
    } catch (e: ServerConnectionException) {
      throw PurchaseException(cause = e)
    }
    try {
      // The existing purchase token is passed so the billing flow treats this as a replacement of
      // the current subscription rather than a second one.
      val purchaseToken = purchase.purchaseToken
      withContext(Dispatchers.Main) {
        niagaraRepository.launchBillingFlow(activity, details, offerToken, purchaseToken)
      }
    } catch (e: BrException) {
      // a billing result with code 1 ends the flow without an error
      if (e.billingResult?.responseCode != 1) {
        throw PurchaseException(cause = e)
      }
    }
  }

  fun showVerificationComplete() {
    featureFlags.post { eventDispatcher.show(TipType.PURCHASE_VERIFICATION_COMPLETE, this) }
  }

  fun getProductIds(): Triple<String, String, String> {
    val config = remoteConfig
    return Triple(
      config.getValue("product_id_monthly") ?: "13.sub.pro.monthly",
      config.getValue("product_id_yearly") ?: "15.sub.pro.yearly",
      config.getValue("product_id_lifetime") ?: "14.iap.pro.lifetime",
    )
  }

  override fun onChanged(event: PrefsChangeEvent) {
    refreshState()
  }

  suspend fun resolveSubscriptionType(): SubscriptionType {
    val cache = billingRepository.cache
    // Order matters: a disconnected cache reports EXTERNAL and an unverified one reports NONE
    // before the subscription setting or the period is consulted.
    return when {
      !cache.connected -> SubscriptionType.EXTERNAL
      !cache.verified -> SubscriptionType.NONE
      !promoRepository.isSubscriptionEnabled() -> SubscriptionType.SUB_DEFAULT
      else -> when (getSubscriptionPeriod()) {
        SubscriptionPeriod.MONTHLY -> SubscriptionType.SUB_MONTHLY
        SubscriptionPeriod.YEARLY -> SubscriptionType.SUB_YEARLY
        else -> SubscriptionType.SUB_DEFAULT
      }
    }
  }

  fun updateState(upcoming: ProOpenSource, uninstall: Boolean): ProButtonState {
    val unit = { view: View? -> openProScreen(view, upcoming) }
    // When no upgrade is available the button shows the plain product name, plus an add-email
    // prompt only for an account that has no email.
    if (!dispatcher.isUpgradeAvailable()) {
      val text = context.getText(R.string.niagara_pro)
      var label: CharSequence? = null
      val account = rewardRepository.getAccount()
      if (account != null && account.email == null) {
        val drawable: Drawable? = context.getDrawable(R.drawable.ic_unthemed_suggestion)
        label = SpannableStringBuilder().apply {
          appendSpan(CenteredImageSpan(drawable, 1.2f, true))
        }.append(context.getText(R.string.account_add_email_dialog_title))
      }
      return ProButtonState(
        buttonText = text,
        downloadLabel = label,
        onClick = unit
      )
    }
    Analytics.logEvent("show_purchase_screen_button")
    val resources = context.getString(
      if (uninstall) R.string.niagara_pro else R.string.purchase_pro_unlock_feature
    )
    val promoLabel = trialOffer?.label
    // Without a promotion label the button falls back to the cached trial length; a trial already
    // used forces 0, which yields no trial text.
    if (promoLabel == null) {
      val trialText = createPromoText(
        if (billingRepository.cache.trialUsed) {
          0
        } else {
          prefs.getInt("dralalio.launcher.key.CACHED_MAX_FREE_TRIAL_DURATION", 0)
        },
        false
      )
      // The trial text becomes the main button text only outside the uninstall case; otherwise it
      // is demoted to the secondary label.
      if (!uninstall && trialText != null) {
        return ProButtonState(buttonText = trialText, downloadLabel = resources, onClick = unit)
      }
      return ProButtonState(buttonText = resources, downloadLabel = trialText, onClick = unit)
    }
    return ProButtonState(buttonText = resources, downloadLabel = promoLabel, onClick = unit)
  }

  override fun refresh() {
    billingObserver.whenConnected { billingRepository.queryPurchases() }
    // The maximum trial length is fetched once and cached; later resets skip the fetch while the
    // key exists, even if its stored value is 0.
    if (!prefs.contains("dralalio.launcher.key.CACHED_MAX_FREE_TRIAL_DURATION")) {
      scope.launch {
        val days = niagaraRepository.getMaxFreeTrialDays()
        prefs.edit().putInt("dralalio.launcher.key.CACHED_MAX_FREE_TRIAL_DURATION", days).apply()
      }
    }
    refreshState()
  }

  fun openProScreen(
    view: View?,
    downloadPath: ProOpenSource,
  ) {
    if (dispatcher.isUpgradeAvailable()) {
      Analytics.logEvent("pro_activity_open")
      // Only the source-specific events are extra; DEFAULT logs just the generic open event.
      val event = when (downloadPath) {
        ProOpenSource.DEFAULT -> null
        ProOpenSource.BOTTOM_HSI -> "pro_activity_open_from_bottom_hsi"
        ProOpenSource.SETTINGS -> "pro_activity_open_from_settings"
        ProOpenSource.FEATURE_PREVIEW -> "pro_activity_open_from_feature_preview"
        ProOpenSource.DETAILS -> "pro_activity_open_from_details"
        ProOpenSource.THEMES -> "pro_activity_open_from_themes"
      }
      if (event != null) {
        trackEvent(event, null)
      }
    } else {
      Analytics.logEvent("pro_activity_purchased_open")
    }
    PurchaseProActivity.start(context, view)
  }

  fun refreshState() {
    // The promotion is loaded asynchronously, so trialOffer may still hold the previous value (or
    // null) when read right after this call.
    scope.launch { trialOffer = purchaseFlow.loadPromotion() }
  }

  suspend fun getSubscriptionPeriod(): SubscriptionPeriod? {
    val purchases = billingRepository.queryPurchases().getOrNull() ?: return null
    // Same single-subscription rule as changePlan, but failures and ambiguity give null instead of
    // throwing.
    val purchase = purchases.singleOrNull { isSubscriptionProduct(it.productId) } ?: return null
    return subscriptionPeriodOf(purchase.productId)
  }

  override fun createTip(type: TipType, host: TipHost): Tip {
    return when (type) {
      TipType.PURCHASE_VERIFICATION_FAILED -> host.tipFactory.createTip(
        host,
        titleRes = R.string.purchase_failed,
        iconRes = R.drawable.ic_ip_act_alert,
        onAction = null,
        onDismiss = { eventDispatcher.dismiss(TipType.PURCHASE_VERIFICATION_FAILED) },
      )
      TipType.PURCHASE_VERIFICATION_COMPLETE -> host.tipFactory.createTip(
        host,
        titleRes = R.string.purchase_verification_complete,
        iconRes = R.drawable.ic_ip_act_niagara_pro,
        onAction = { openProScreen(null, ProOpenSource.DEFAULT) },
        onDismiss = { eventDispatcher.dismiss(TipType.PURCHASE_VERIFICATION_COMPLETE) },
      )
      TipType.PRO_PROMOTION -> {
        // PRO_PROMOTION is only shown when shouldShowTip found a non-null trialOffer; a refresh
        // clearing it in between makes this throw.
        val promo = requireNotNull(trialOffer)
        host.tipFactory.createTip(
          host,
          text = promo.label,
          buttonRes = R.string.button_more,
          iconRes = promo.iconRes,
          onAction = { openProScreen(null, ProOpenSource.DEFAULT) },
          onDismiss = { eventDispatcher.dismiss(TipType.PRO_PROMOTION) },
        )
      }
      else -> throw SwitchCaseException(type)
    }
  }

  override fun shouldShowTip(type: TipType): Boolean {
    val config = remoteConfig
    when (type) {
      TipType.PURCHASE_VERIFICATION_FAILED -> {
        if (entitlements.state !is VerificationFailed) {
          return false
        }
        val loggedIn = rewardRepository.getLoginState().isLoggedIn
        val silenced = config.getBoolean("silence_verification_failed_tip") ?: false
        // A failed verification is silenced only for logged-in users and only when the remote flag
        // is set.
        if (loggedIn && silenced) {
          return false
        }
      }
      // This tip is never shown through the normal check; showVerificationComplete posts it
      // directly.
      TipType.PURCHASE_VERIFICATION_COMPLETE -> return false
      TipType.PRO_PROMOTION -> {
        val promo = trialOffer
        // The promotion is hidden when absent, when it is not type 4 and the remote flag does not
        // enable it, when onboarding flag bit 4 is set, when billing is not ready, or when the
        // user already has Pro.
        if (promo == null ||
          promo.type != 4 && config.getBoolean("show_pro_promotion_in_home") != true ||
          (prefs.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0L) and 4L) == 4L ||
          !niagaraRepository.connection.isReady() ||
          dispatcher.getStatus().isPro
        ) {
          return false
        }
      }
      else -> throw SwitchCaseException(type)
    }
    return true
  }

  suspend fun showPurchaseOptions(activity: PurchaseProActivity) {
    val subscriptionType = resolveSubscriptionType()
    val purchases = billingRepository.queryPurchases()
    val account = rewardRepository.getAccount()
    featureFlags.showSheet {
      purchaseFlow.createOptionsSheet(account, subscriptionType, purchases, activity)
    }
  }

  fun createPromoText(value: Int, mentionPro: Boolean): String? {
    return when {
      // Zero days means no trial text. Exactly 7 days may use the fixed new-style label; other
      // positive counts use plurals, e.g. 14 gives the "x days" string with 14. Negative values
      // throw.
      value == 0 -> null
      value == 7 && (promoRepository.config.getBoolean("purchase_screen_use_new_purchase_button_style") ?: false) ->
        context.getString(R.string.purchase_pro_free_trial_button)
      value > 0 -> {
        val pluralId = if (mentionPro) {
          R.plurals.purchase_try_pro_for_x_days
        } else {
          R.plurals.purchase_try_for_x_days
        }
        context.resources.getQuantityString(pluralId, value, value)
      }
      else -> throw IllegalArgumentException("freeTrialDays = $value < 0")
    }
  }

  override suspend fun onPurchasesUpdated(purchases: Collection<StoredPurchase>) {
  }

  override fun onRefreshRequested() {
    refreshState()
  }

  override fun onSharedPreferenceChanged(
    preferences: SharedPreferences?,
    key: String?,
  ) {
    // Only these two keys affect the promotion, so other preference changes do not reload it.
    if (key == "dralalio.launcher.key.WELCOME_OFFER_OVER" || key == "dralalio.launcher.key.PENDING_INVITE_CODE") {
      refreshState()
    }
  }

  fun getUpcomingProductIds(): Triple<String?, String?, String?> {
    val config = remoteConfig
    return Triple(
      config.getValue("upcoming_product_id_monthly"),
      config.getValue("upcoming_product_id_yearly"),
      config.getValue("upcoming_product_id_lifetime"),
    )
  }

  suspend fun acceptReward(reward: RewardSummary, account: UserAccount?, showConfirmation: Boolean) {
    val text = formatRewardDuration(context, reward.duration)
    val result = featureFlags.showDialog(DialogStyle.PRO, DialogMessage(message = text))
    // Anything other than an explicit positive answer, including dismissal, leaves the reward
    // unaccepted.
    if (result != ConfirmResult.POSITIVE) {
      return
    }
    try {
      featureFlags.showAndAwait { rewardRepository.acceptReward(account, reward) }
      if (showConfirmation) {
        featureFlags.showAndAwait { it.showRewardAccepted() }
      }
    } catch (e: RewardAcceptException) {
      eventLogger.showError(null, e)
    }
  }

  override fun onVerificationFailed() {
    eventDispatcher.show(TipType.PURCHASE_VERIFICATION_FAILED, this)
  }
}
