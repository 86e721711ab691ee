package app.launcher

import okhttp3.HttpUrl

import android.content.Context
import android.content.Intent
import android.database.SQLException
import dralalio.launcher.R
import dralalio.launcher.invite.InviteAcceptException
import dralalio.launcher.niagarald.ProfileRepository
import dralalio.launcher.purchase.ui.PurchaseProActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException

/**
 * Presenter for the "accept invite" flow.
 */
class InviteAcceptPresenter(
    val scope: BreakerHost,
    val view: SettingsAction,
    val rewardContext: Defaults,
    val mainDispatcher: AppScope,
    val breadcrumbs: ErrorHandlerHost,
    @JvmField
    val context: Context,
    val purchaseManager: AccountService,
    val session: CountrySource,
    val loader: LauncherRepository,
    val packageChecker: ProfileAppsPresenter,
    @JvmField
    val remoteConfig: RemoteConfigStore
) : InviteActions {

    /** The scope the invite dialog's button runs on: the presenter's main scope. */
    @JvmField val uiScope: AppScope = mainDispatcher

    override suspend fun acceptInvite(link: String?) {
        if (link == null) {
            showMessage(R.string.invite_accepting_failed_wrong_link)
            return
        }

        if ((session as BillingRepository).connection.isConnected()) {
            // Remote config flag used to disable accepting invites
            val enabled = (view as InviteApi).config.getBoolean("allow_accepting_invites") ?: false
            if (!enabled) {
                scope.runOnCodeExecution(DialogActionDispatcher(17))
                return
            }
            val profile = (rewardContext as ProfileRepository).getProfile()
            try {
                val inviteApi = view as InviteApi
                val builder = HttpUrl.Builder()
                ApiUrls.setBaseUrl(builder, true)
                builder.addPathSegment("invite")
                builder.addPathSegment("check")
                val url = builder.build()
                withContext(Dispatchers.IO) {
                    inviteApi.checkInvite(link, profile, url)
                }
            } catch (e: InviteAcceptException) {
                handleError(e)
                return
            }

            // Checked only after the server accepts the link, so an invalid or self-invite link
            // reports its own reason rather than the tried-Pro message.
            if (profile?.proInfo?.triedPro == true || (loader as PurchaseRepository).cachedState.ownsPro) {
                showMessage(R.string.invite_accepting_failed_tried_pro)
                return
            }
            val inviteApi = view as InviteApi
            // Cannot be empty here unless the caller passed an empty string, which passes the null
            // check and the server call; that case throws IllegalArgumentException.
            require(link.isNotEmpty())
            inviteApi.savePendingInvite(link)
            // Waits one second between saving the pending invite and opening the purchase screen.
            delay(1000L)
            AndroidCompat.startActivityOrShowError(Intent(context, PurchaseProActivity::class.java), context, null)
            return
        }

        // Billing is unavailable: tell a broken billing client apart from a missing Play Store.
        val hasValidSku = packageChecker.isPackageInstalled("com.android.vending")

        // Play Store installed but billing not ready is reported as an error rather than shown,
        // since the user cannot act on it.
        if (hasValidSku) {
            val e = IllegalStateException("Billing client not ready but Google Play installed")
            val title = context.getString(R.string.invite_accepting_failed_title)
            (breadcrumbs as DefaultErrorHandler).report(title, e)
        } else {
            showMessage(R.string.invite_accepting_failed_no_google_play)
            AnalyticsLogger.logEvent("invite_failed_no_google_play")
        }
    }

    /**
     * Shows the message matching the reason the invite was rejected.
     */
    private fun handleError(e: InviteAcceptException) {
        when (e.opcode) {
            NetworkOpcode.EMAIL_MISSING -> {
                // An EMAIL_MISSING rejection shows the same tried-Pro message as a user who
                // already had Pro.
                showMessage(R.string.invite_accepting_failed_tried_pro)
            }
            NetworkOpcode.SELF_LINKING -> {
                showMessage(R.string.invite_accepting_failed_self_invite)
            }
            NetworkOpcode.INVALID_PAYLOAD -> {
                showMessage(R.string.invite_accepting_failed_wrong_link)
            }
            NetworkOpcode.UNKNOWN_ERROR -> {
                val title = context.getString(R.string.invite_accepting_failed_title)
                (breadcrumbs as DefaultErrorHandler).report(title, e)
            }
            // Reported without a title, so the user sees no invite-specific failure text.
            NetworkOpcode.EXECUTOR_SHUTDOWN -> {
                (breadcrumbs as DefaultErrorHandler).report(null, e)
            }
        }
    }

    /**
     * The signed-in account's own invite link, asked of the backend (InviteApi.createInvite) off the
     * main thread; with nobody signed in there is no account to ask it for.
     */
    override fun getInviteLink(): String = runBlocking(Dispatchers.IO) {
        val account = KoinJavaComponent.get<SignInHolder>(SignInHolder::class.java).account
            ?: throw ServerUnreachableException("no backend session: nobody is signed in", null)
        (view as InviteApi).createInvite(account)
    }

    /**
     * [getInviteLink], or null once its failure (nobody signed in, the backend not reached or
     * refusing: createInvite's InviteCreateException) is shown as the presenter's other failures are.
     */
    fun getInviteLinkOrReport(): String? = try {
        getInviteLink()
    } catch (e: Exception) {
        if (e !is ServerConnectionException && e !is dralalio.launcher.invite.InviteCreateException) throw e
        (breadcrumbs as DefaultErrorHandler).report(null, e)
        null
    }

    override fun inviteRewardText(): String {
        // Falls back to 50 days when the remote value is absent.
        val reward = remoteConfig.getInt("invite_reward_trial_days") ?: 50
        return context.getString(
            R.string.invite_reward_placeholder, DelayUtil.formatDaysDuration(context, reward)
        )
    }

    /**
     * Dispatches an event showing the string resource [message].
     */
    fun showMessage(message: Int) {
        val event = MessageEvent(message, 9)
        scope.runOnCodeExecution(event)
    }

    /**
     * Resolve the user's Pro installation type by purchases.
     */
    override suspend fun resolveProType() {
        // A purchase counts only when its sku has at least four dot-separated parts with "pro"
        // third; the second part picks the type, so "x.iap.pro.y" maps to PRO_LIFETIME and
        // "x.sub.pro.y" to PRO_SUBSCRIPTION. Any other sku maps to null.
        val list = try {
            (loader as PurchaseRepository)
                .fetchPurchases().purchases.map { purchase ->
                    val keys = purchase.sku.split(".")
                    if (keys.size >= 4 && keys[2] == "pro") {
                        when (keys[1]) {
                            "iap" -> ProPlan.PRO_LIFETIME
                            "sub" -> ProPlan.PRO_SUBSCRIPTION
                            else -> null
                        }
                    } else {
                        null
                    }
                }
        } catch (e: SQLException) {
            (breadcrumbs as DefaultErrorHandler).report(null, e)
            // On a database error nothing is posted, so the current Pro type is left as it was.
            return
        }
        // A lifetime purchase wins over a subscription
        val proType = list.find { it == ProPlan.PRO_LIFETIME }
            ?: list.find { it == ProPlan.PRO_SUBSCRIPTION }
        (scope as MainBreakerHost).post(ProTypeAction(3, this, proType))
    }

    /**
     * Returns the signed-in profile, asking the user to verify their e-mail first when there is none.
     */
    suspend fun verifyEmail(): UserProfile? {
        val profile = (rewardContext as ProfileRepository).getProfile()
        if (profile != null) {
            return profile
        }

        val key = scope.showSuspended(DialogActionDispatcher(18))
        // Any result other than POSITIVE, including a dismissed dialog, aborts the flow by
        // cancellation instead of returning null.
        if (key != ConfirmResult.POSITIVE) {
            throw CancellationException("User canceled email verification")
        }
        // Returns whatever profile the verification yields, which may still be null.
        return (purchaseManager as DefaultAccountService).requestEmailVerification(true).profile
    }
}

/**
 * Shows the invite dialog of [presenter] (ActionDispatcher2 opcode [kind], 3) for the user's
 * Pro type [proType] (null when none), on the presenter's host: the inviter's reward is worded by it.
 */
class ProTypeAction(val kind: Int, val presenter: InviteActions, val proType: ProPlan?) : () -> Unit {
    override fun invoke() =
        (presenter as InviteAcceptPresenter).scope.runOnCodeExecution(ActionDispatcher2(kind, presenter, proType) as (DialogBuilder) -> Any?)
}
