/*
 * Connects billing, licence, remote-config and preference state to the launcher's Pro features:
 * the Pro entry's title and summary, the home cards for purchase verification, completion and
 * promotion, the Pro screen's purchase options, and the manage-membership actions. At construction
 * the presenter registers itself with five sources. The two watched preference keys, onChanged,
 * onRefreshRequested and refresh all lead to refreshState, which loads the current promotion into
 * trialOffer on scope. Each assignment to trialOffer registers the PRO_PROMOTION card, which the
 * dispatcher later checks through shouldShowTip and builds through buildTip. Product ids come from
 * remote config, with built-in fallbacks for the current ids, and map to billing periods that plan
 * switching and the subscription type read.
 */
package app.launcher

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.database.SQLException
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.View
import common.setMessage
import common.setTitleAndOptions
import core.CallbackRegistry
import dralalio.launcher.R
import dralalio.launcher.backend.reward.model.RewardSummary
import dralalio.launcher.invite.InviteAcceptException
import dralalio.launcher.niagarald.LicenseChecker
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.util.SwitchCaseException
import dralalio.launcher.util.exception.BrException
import dralalio.launcher.util.exception.ServerConnectionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * The purchaseManager and featureFlags parameters are not kept as properties; they are used only
 * to build purchaseFlow and the wrapped featureFlags host.
 */
class ProPresenter(
  val scope: CoroutineScope,
  val prefs: SharedPreferences,
  val remoteConfig: RemoteConfigStore,
  val context: Context,
  val eventDispatcher: CacheStore,
  val billingObserver: Logger2,
  val billingRepository: LauncherRepository,
  val niagaraRepository: BillingRepository,
  purchaseManager: PrefsDependencies,
  val entitlements: ColorSettings,
  val dispatcher: ColorSettings,
  val uiScope: BreakerHost,
  featureFlags: BreakerHost,
  val promoRepository: Defaults,
  val rewardRepository: SignInHolder,
  val analytics: NiagaraCompanion,
  val errorHandler: ErrorHandlerHost,
  val eventLogger: EventLogger,
  val dialogs: ImportAction,
  val productRepository: ProductStore,
  val callbackRegistry: CallbackRegistry,
) : BillingObserverHost, BatchNotificationProvider, CacheResettable, BreakerLifecycle, CountryRefreshable,
  OnSharedPreferenceChangeListener, BreakerStatus, MembershipHost {

  /** The dialog host, with the remote config its flags come from (read in Java as featureFlags.source). */
  @JvmField val featureFlags = RemoteFlagsHost(featureFlags, remoteConfig)

  /**
   * The promotion that refreshState loaded, or null when purchaseFlow found none. Its label
   * replaces the trial wording in updateState, its offerTags steer the offer that changePlan
   * picks, and PRO_PROMOTION's shouldShowTip and buildTip read it.
   */
  var trialOffer: PromoState? = null
    // Each new promotion is offered to the home list's card registry (PRO_PROMOTION, shouldShowTip).
    set(value) { field = value; eventDispatcher.register(LauncherEvent.PRO_PROMOTION, this) }
  var isLoading = false

  /** The promotion that brought the user to Pro ([trialOffer]); the Pro screen's list shows it on top. */
  val source: PromoState? get() = trialOffer

  /**
   * Built once from the purchase dependencies, with this presenter as its first argument. It loads
   * promotions, prepares upgrades and builds the purchase options sheet.
   */
  val purchaseFlow = PurchaseFlow(
    this,
    purchaseManager.context,
    purchaseManager.preferences,
    purchaseManager.keyValueStore,
    purchaseManager.taskRunner,
    purchaseManager.repository,
    purchaseManager.iconLoader,
    purchaseManager.themeProvider,
    purchaseManager.logSink,
  )

  init {
    // Kotlin runs property initialisers and init blocks in declaration order, so featureFlags and
    // purchaseFlow already exist when the first callback from these sources can arrive.
    remoteConfig.callbacks.add(this)
    niagaraRepository.cache.add(this)
    entitlements.listeners.add(this)
    dispatcher.addListener(this)
    // SharedPreferences holds its change listeners weakly, so this registration lasts only while
    // something else keeps the presenter reachable.
    prefs.registerOnSharedPreferenceChangeListener(this)
  }

  /**
   * An empty companion still lets extension functions be declared on ProPresenter.Companion.
   */
  companion object;

  // Switches the active subscription to the product of the other billing period.
  suspend fun changePlan(activity: BaseActivity) {
    // Exactly one subscription purchase must exist. singleOrNull gives null both for none and for
    // two or more, and both cases fail below with "No purchase found". A SQLException is wrapped
    // so that callers only need to catch PurchaseException.
    val purchase = try {
      billingRepository.getPurchases().getOrThrow()
        .singleOrNull { isSubscriptionProduct(it.productId) }
    } catch (e: SQLException) {
      throw PurchaseException(cause = e)
    }
    if (purchase == null) {
      throw PurchaseException("No purchase found")
    }
    // A monthly plan switches to the current yearly id and a yearly plan to the current monthly
    // id; lifetime and unknown products have no counterpart. For example, holding
    // 13.sub.pro.monthly with no remote override gives MONTHLY, so the target is
    // 15.sub.pro.yearly. The target is always a current id, even when the held purchase matched an
    // upcoming id.
    val productId = when (subscriptionPeriodOf(purchase.productId)) {
      BillingPeriod.MONTHLY -> getProductIds().second
      BillingPeriod.YEARLY -> getProductIds().first
      else -> throw PurchaseException("Invalid period")
    }
    val details = try {
      niagaraRepository.groupByType(listOf(productId)).values.firstOrNull()
    } catch (e: BrException) {
      throw PurchaseException(cause = e)
    }
    if (details == null) {
      throw PurchaseException("ProductDetails not found")
    }
    // Offers are filtered by the loaded promotion's tags, or by an empty set when no promotion is
    // loaded. No matching offer aborts the switch before any network call.
    val offer = selectOffer(details, trialOffer?.offerTags ?: emptySet())
      ?: throw PurchaseException("No offer found")
    val offerToken = offer.offerToken
    try {
      // The upgrade is prepared on IO before the store UI opens, so a server failure stops the
      // switch without showing the billing flow.
      withContext(Dispatchers.IO) { purchaseFlow.prepareUpgrade(details.productId) }
    } catch (e: ServerConnectionException) {
      throw PurchaseException(cause = e)
    }
    try {
      val purchaseToken = purchase.purchaseToken
      withContext(Dispatchers.Main) {
        niagaraRepository.launchBillingFlow(activity, details, offerToken, purchaseToken)
      }
    } catch (e: BrException) {
      // a billing result with code 1 ends the flow without an error
      if (e.billingResult?.responseCode != 1) {
        // A BrException without a billing result also lands here, because a null response code is
        // never 1.
        throw PurchaseException(cause = e)
      }
    }
  }

  fun showVerificationComplete() {
    // shouldShowTip answers false for PURCHASE_COMPLETE, so within this class this posted show is
    // the only way that card is raised.
    featureFlags.post { eventDispatcher.show(LauncherEvent.PURCHASE_COMPLETE, this) }
  }

  /**
   * The order is monthly, yearly, lifetime, and callers index by position. Each entry falls back
   * to a built-in id when remote config has no string for its key.
   */
  fun getProductIds(): kotlin.Triple<String, String, String> {
    val config = remoteConfig
    return Triple(
      config.getString("product_id_monthly") ?: "13.sub.pro.monthly",
      config.getString("product_id_yearly") ?: "15.sub.pro.yearly",
      config.getString("product_id_lifetime") ?: "14.iap.pro.lifetime",
    )
  }

  // The period of a product id, by the current and the upcoming ids of the remote config; an
  // unknown id has none.
  fun subscriptionPeriodOf(productId: String): BillingPeriod? {
    val ids = getProductIds()
    val upcoming = getUpcomingProductIds()
    // Branches run monthly, yearly, lifetime, and each checks the current id before the upcoming
    // one, so an id listed twice takes the first period. A null upcoming id never equals the
    // non-null productId. For example, a productId equal to upcoming_product_id_yearly gives
    // YEARLY.
    return when (productId) {
      ids.first, upcoming.first -> BillingPeriod.MONTHLY
      ids.second, upcoming.second -> BillingPeriod.YEARLY
      ids.third, upcoming.third -> BillingPeriod.LIFETIME
      else -> null
    }
  }

  /**
   * Lifetime and unknown ids do not count. This is the filter that every singleOrNull lookup of
   * the held subscription uses.
   */
  fun isSubscriptionProduct(productId: String): Boolean =
    subscriptionPeriodOf(productId).let { it == BillingPeriod.MONTHLY || it == BillingPeriod.YEARLY }

  override fun onChanged(event: PrefsChangeEvent) {
    refreshState()
  }

  suspend fun resolveSubscriptionType(): SubscriptionType {
    val cache = billingRepository.cache
    // The checks run in order. An unconnected cache gives EXTERNAL before verification is looked
    // at, an unverified one gives NONE, and disabled subscriptions give SUB_DEFAULT without
    // reading purchases. After that, lifetime, no subscription, several subscriptions or a failed
    // read all fall back to SUB_DEFAULT.
    return when {
      !cache.connected -> SubscriptionType.EXTERNAL
      !cache.verified -> SubscriptionType.NONE
      !promoRepository.isSubscriptionEnabled() -> SubscriptionType.SUB_DEFAULT
      else -> when (getSubscriptionPeriod()) {
        BillingPeriod.MONTHLY -> SubscriptionType.SUB_MONTHLY
        BillingPeriod.YEARLY -> SubscriptionType.SUB_YEARLY
        else -> SubscriptionType.SUB_DEFAULT
      }
    }
  }

  override fun updateState(upcoming: ProOpenSource, uninstall: Boolean): PromoText {
    // One listener serves every PromoText returned below and opens the Pro screen with the
    // caller's source.
    val unit = View.OnClickListener { view: View? -> openProScreen(view, upcoming) }
    // Without an available upgrade, the entry keeps the plain Pro title. Its summary is set only
    // for an account that has no email: an icon span followed by the add-email title.
    if (!dispatcher.isUpgradeAvailable()) {
      val text = context.getText(R.string.niagara_pro)
      var label: CharSequence? = null
      val account = rewardRepository.getAccount()
      if (account != null && account.email == null) {
        val drawable: Drawable = context.getDrawable(R.drawable.ic_unthemed_suggestion)!!
        label = SpannableStringBuilder().apply {
          SpanUtils.appendSpan(this, CenteredImageSpan(drawable, 1.2f, true))
        }.append(context.getText(R.string.account_add_email_dialog_title))
      }
      return PromoText(
        title = text,
        summary = label,
        clickListener = unit
      )
    }
    Analytics.logEvent("show_purchase_screen_button")
    val resources = context.getString(
      if (uninstall) R.string.niagara_pro else R.string.purchase_pro_unlock_feature
    )
    // A loaded promotion's label takes priority over any trial wording and always becomes the
    // summary.
    val promoLabel = trialOffer?.label
    if (promoLabel == null) {
      // Trial days are 0 once the trial is used, otherwise the cached maximum, which is 0 until it
      // has been fetched; createPromoText turns 0 into null. With 7 cached days, an unused trial
      // and uninstall false, the trial text is the title and the unlock text the summary. With
      // uninstall true, the Pro title leads and the trial text moves to the summary.
      val trialText = createPromoText(
        if (billingRepository.cache.trialUsed) {
          0
        } else {
          prefs.getInt("dralalio.launcher.key.CACHED_MAX_FREE_TRIAL_DURATION", 0)
        },
        false
      )
      if (!uninstall && trialText != null) {
        return PromoText(title = trialText, summary = resources, clickListener = unit)
      }
      return PromoText(title = resources, summary = trialText, clickListener = unit)
    }
    return PromoText(title = resources, summary = promoLabel, clickListener = unit)
  }

  override fun refresh() {
    // The purchases read anew refresh the licence every pro check reads (the store's and the stored ones).
    billingObserver.whenConnected { (entitlements as LicenseChecker).refresh(billingRepository.getPurchases().getOrNull().orEmpty()) }
    // The maximum trial length is fetched only until it has been cached once. A null answer leaves
    // the key absent, so the next refresh tries again.
    if (!prefs.contains("dralalio.launcher.key.CACHED_MAX_FREE_TRIAL_DURATION")) {
      scope.launch {
        val days = niagaraRepository.getMaxFreeTrialDays()
        if (days == null) return@launch
        prefs.edit().putInt("dralalio.launcher.key.CACHED_MAX_FREE_TRIAL_DURATION", days).apply()
      }
    }
    // Neither the trial fetch above nor the launched promotion load is awaited.
    refreshState()
  }

  fun openProScreen(
    view: View?,
    downloadPath: ProOpenSource,
  ) {
    // With an upgrade available, the generic open event is logged, plus a source-specific event
    // for every source except DEFAULT. Otherwise only the purchased-open event is logged. The
    // screen opens in both cases.
    if (dispatcher.isUpgradeAvailable()) {
      Analytics.logEvent("pro_activity_open")
      // This when is used as an expression, so it must cover every ProOpenSource value; adding a
      // source does not compile until it is mapped here.
      val event = when (downloadPath) {
        ProOpenSource.DEFAULT -> null
        ProOpenSource.BOTTOM_HSI -> "pro_activity_open_from_bottom_hsi"
        ProOpenSource.SETTINGS -> "pro_activity_open_from_settings"
        ProOpenSource.FEATURE_PREVIEW -> "pro_activity_open_from_feature_preview"
        ProOpenSource.DETAILS -> "pro_activity_open_from_details"
        ProOpenSource.THEMES -> "pro_activity_open_from_themes"
      }
      if (event != null) {
        Analytics.logEvent(event, null)
      }
    } else {
      Analytics.logEvent("pro_activity_purchased_open")
    }
    PurchaseProActivity.start(context, view)
  }

  fun refreshState() {
    // Each call launches a new coroutine, and the last load to finish sets trialOffer. Every
    // assignment registers the promotion card again.
    scope.launch { trialOffer = purchaseFlow.loadPromotion() }
  }

  suspend fun getSubscriptionPeriod(): BillingPeriod? {
    // Unlike changePlan, this never throws for missing data: a failed read, no subscription and
    // several subscriptions all give null.
    val purchases = billingRepository.getPurchases().getOrNull() ?: return null
    val purchase = purchases.singleOrNull { isSubscriptionProduct(it.productId) } ?: return null
    return subscriptionPeriodOf(purchase.productId)
  }

  override fun buildTip(type: LauncherEvent, host: AlertContext): AlertDialogHandle {
    // Any event other than these three throws SwitchCaseException, as it does in shouldShowTip.
    return when (type) {
      // This card has no action; its positive button only dismisses it.
      LauncherEvent.PURCHASE_VERIFICATION_FAILED -> (host.builder as CardBuilder).build(
        host,
        title = R.string.purchase_failed,
        icon = R.drawable.ic_ip_act_alert,
        action = null,
        onPositive = { eventDispatcher.dismiss(LauncherEvent.PURCHASE_VERIFICATION_FAILED); true },
      )
      LauncherEvent.PURCHASE_COMPLETE -> (host.builder as CardBuilder).build(
        host,
        title = R.string.purchase_verification_complete,
        icon = R.drawable.ic_ip_act_niagara_pro,
        action = { openProScreen(null, ProOpenSource.DEFAULT) },
        onPositive = { eventDispatcher.dismiss(LauncherEvent.PURCHASE_COMPLETE); true },
      )
      LauncherEvent.PRO_PROMOTION -> {
        // shouldShowTip rejects a null promotion, but trialOffer can change between that check and
        // this build; a null here throws IllegalArgumentException.
        val promo = requireNotNull(trialOffer)
        (host.builder as CardBuilder).build(
          host,
          message = promo.label,
          buttonText = R.string.button_more,
          icon = promo.iconRes,
          action = { openProScreen(it, ProOpenSource.DEFAULT) },
          // Stored as the onboarding step its rule reads (bit 4), so the promotion stays away once the launcher starts again.
          onPositive = { KoinJavaComponent.get<OnboardingManager>(OnboardingManager::class.java).setFlag(true, 4L); eventDispatcher.dismiss(LauncherEvent.PRO_PROMOTION); true },
        )
      }
      else -> throw SwitchCaseException(type)
    }
  }

  override fun shouldShowTip(type: LauncherEvent): Boolean {
    val config = remoteConfig
    when (type) {
      LauncherEvent.PURCHASE_VERIFICATION_FAILED -> {
        // Shown only while the entitlement state is VerificationFailed. It is hidden for a
        // logged-in user only when the remote silence flag is true; a missing flag counts as
        // false.
        if (entitlements.state !is VerificationFailed) {
          return false
        }
        val loggedIn = rewardRepository.getLoginState().isLoggedIn
        val silenced = config.getBoolean("silence_verification_failed_tip") ?: false
        if (loggedIn && silenced) {
          return false
        }
      }
      LauncherEvent.PURCHASE_COMPLETE -> return false
      LauncherEvent.PRO_PROMOTION -> {
        val promo = trialOffer
        // Here && binds tighter than ||. The card is hidden when any of these holds: there is no
        // promotion; the promotion's type is not 4 and the home flag is not true; onboarding bit 4
        // is set; the store is not connected; or the user is already Pro. For example, a type 4
        // promotion with flags 0, a connected store and a non-Pro user is shown even with the home
        // flag off.
        if (promo == null ||
          promo.type != 4 && config.getBoolean("show_pro_promotion_in_home") != true ||
          (prefs.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0L) and 4L) == 4L ||
          !niagaraRepository.connection.isConnected() ||
          dispatcher.getStatus().isPro
        ) {
          return false
        }
      }
      else -> throw SwitchCaseException(type)
    }
    // Reached only when no branch returned false.
    return true
  }

  /** Loads the purchase options (subscription type, purchases, account) and shows their sheet; PreviewContinuation2 resumes it. */
  suspend fun loadPreview(activity: PurchaseProActivity) = showPurchaseOptions(activity)

  /** The unlocked screen's purchase management: the purchase options sheet (PurchaseDateLoader). */
  suspend fun launchPurchase(activity: PurchaseProActivity) = showPurchaseOptions(activity)

  suspend fun showPurchaseOptions(activity: PurchaseProActivity) {
    // The three reads run one after another before the sheet opens. The sheet receives them as a
    // snapshot, and a failed purchase result is passed on unchanged.
    val subscriptionType = resolveSubscriptionType()
    val purchases = billingRepository.getPurchases()
    val account = rewardRepository.getAccount()
    featureFlags.showSheet {
      purchaseFlow.createOptionsSheet(account, subscriptionType, purchases, activity)
    }
  }

  fun createPromoText(value: Int, mentionPro: Boolean): String? {
    // A value of 0 gives null. A value of 7 gives the fixed free-trial button text only when the
    // new button-style flag is true. Any other positive count, 7 included when the flag is off,
    // uses a plural with the count. A negative value throws. For example, 14 with mentionPro false
    // gives purchase_try_for_x_days with quantity 14.
    return when {
      value == 0 -> null
      value == 7 && (remoteConfig.getBoolean("purchase_screen_use_new_purchase_button_style") ?: false) ->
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

  override suspend fun refresh(purchases: Collection<CountryCode>) {
  }

  override fun onRefreshRequested() {
    refreshState()
  }

  override fun onSharedPreferenceChanged(
    preferences: SharedPreferences?,
    key: String?,
  ) {
    // Only these two keys reload the promotion. Other writes, including the trial duration that
    // refresh caches, are ignored here.
    if (key == "dralalio.launcher.key.WELCOME_OFFER_OVER" || key == "dralalio.launcher.key.PENDING_INVITE_CODE") {
      refreshState()
    }
  }

  /**
   * Same order as getProductIds but with no fallbacks: an unset key stays null and matches no
   * product.
   */
  fun getUpcomingProductIds(): kotlin.Triple<String?, String?, String?> {
    val config = remoteConfig
    return Triple(
      config.getString("upcoming_product_id_monthly"),
      config.getString("upcoming_product_id_yearly"),
      config.getString("upcoming_product_id_lifetime"),
    )
  }

  suspend fun acceptReward(reward: RewardSummary, account: ProLicense2?, showConfirmation: Boolean) {
    // The reward's duration, formatted as days, is the dialog's whole message.
    val text = DelayUtil.formatDaysDuration(context, reward.duration)
    val result = featureFlags.showDialog(DialogStyle.PRO, DialogMessage(message = text))
    // Any answer other than POSITIVE ends the flow without accepting the reward.
    if (result != ConfirmResult.POSITIVE) {
      return
    }
    try {
      featureFlags.showAndAwait(R.string.invite_gift_dialog_confirm) { rewardRepository.acceptReward(account, reward) }
      if (showConfirmation) {
        featureFlags.show { it.showRewardAccepted() }
      }
    } catch (e: InviteAcceptException) {
      errorHandler.report(null, e)
    }
  }

  override fun onVerificationFailed() {
    eventDispatcher.show(LauncherEvent.PURCHASE_VERIFICATION_FAILED, this)
  }

  // The rows of the "manage membership" sheet (SwitchLambda2 3).

  override fun manageOnGooglePlay(context: Context) {
    scope.launch(Dispatchers.Main) {
      // The page of the one subscription held (found as changePlan finds it); without one, the
      // store's list of this app's subscriptions.
      val purchase = billingRepository.getPurchases().getOrNull()
        ?.singleOrNull { isSubscriptionProduct(it.productId) }
      if (purchase != null) {
        ByteArrayFormatter.formatText(context, purchase.productId)
      } else {
        ByteArrayFormatter.openUrl(context, "https://play.google.com/store/account/subscriptions?package=" + context.packageName)
      }
    }
  }

  override fun changeEmail() {
    rewardRepository.signIn()
  }

  // A purchase made outside Google Play is managed on the backend's customer portal: the page
  // the backend opens for the licence (customerPortalCoroutine), shown in the browser.
  override fun manageExternalPurchase(activity: Activity, license: ProLicense2) {
    scope.launch(Dispatchers.Main) {
      try {
        // The client is built on each call from Koin-resolved dependencies. Only a
        // ServerConnectionException from building it or from the portal request is reported.
        val client = PurchaseClient(
          KoinJavaComponent.get<HttpClientHolder>(HttpClientHolder::class.java),
          KoinJavaComponent.get<TokenClient>(TokenClient::class.java),
        )
        ByteArrayFormatter.openUrl(activity, customerPortalCoroutine(client, license))
      } catch (e: ServerConnectionException) {
        errorHandler.report(null, e)
      }
    }
  }

  override fun switchPlan(activity: Activity) {
    scope.launch(Dispatchers.Main) {
      try {
        // The cast requires a BaseActivity. A PurchaseException from any step of changePlan is
        // reported instead of thrown; other exceptions are not caught here.
        changePlan(activity as BaseActivity)
      } catch (e: PurchaseException) {
        errorHandler.report(null, e)
      }
    }
  }

  // The add-email dialog of the sign-in holder (as ConversionContinuation 0 opens it).
  override fun addEmail() {
    CoreUtils.findEntry(rewardRepository.breakerHost, AccountDialogAction(rewardRepository, 0))
  }

  override fun signOut() {
    scope.launch(Dispatchers.Main) {
      // Sign-out and remove-email share one flow and differ only in their three strings; both drop
      // the account only after a positive answer.
      if (confirmAccountChange(R.string.are_you_sure, R.string.account_sign_out_description, R.string.account_sign_out)) {
        dropAccount()
      }
    }
  }

  override fun removeEmail() {
    scope.launch(Dispatchers.Main) {
      if (confirmAccountChange(R.string.account_remove_email_confirmation_dialog_title,
          R.string.account_remove_email_confirmation_dialog_text, R.string.account_remove_email)) {
        dropAccount()
      }
    }
  }

  // The Pro help (the help page HelpLinkAction 7 opens).
  override fun openMembershipHelp(activity: Activity) {
    ByteArrayFormatter.openUrl(activity, "https://help.vendor.example/category/87-pro")
  }

  // Asks as the sign-out and remove-email confirmations do (title, text, the confirming button);
  // true only for the confirming button.
  private suspend fun confirmAccountChange(title: Int, text: Int, button: Int): Boolean =
    featureFlags.show { sheet ->
      val context = sheet.context
      sheet.setTitle(context.getText(title))
      sheet.setMessage(context.getText(text), 6)
      sheet.setTitleAndOptions(context.getText(button), null, true, false, null, 58)
    }.result == ConfirmResult.POSITIVE

  // The account is what the sign-in holder keeps:
  // its backend session and the client of a sign-in under way, both dropped.
  private suspend fun dropAccount() {
    rewardRepository.authenticationManager.refreshSession(false)
    rewardRepository.client = null
    // refreshState runs last, so the promotion reloads only after the session and the sign-in
    // client have both been dropped.
    refreshState()
  }
}

/**
 * The dialog host the Pro presenter shows its sheets on, with [source], the remote config the
 * sheets' flags are read from (the manage-membership sheet's disallow_delete_niagarald_account).
 */
class RemoteFlagsHost(host: BreakerHost, @JvmField val source: RemoteConfigStore) : BreakerHost by host
