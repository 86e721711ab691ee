/*
 * Drives the flow that makes this app the device's home screen, and the two tip cards about that
 * and about updates. The prompt methods await a dialog answer from PromptDialogs and, on a
 * positive one, call launchSetDefaultFlow. That method uses the system role request when
 * FeatureFlags allows and the home settings screen otherwise, then re-reads the default status
 * from DefaultUserSettings. A failed attempt goes to retryByVariant, which picks another prompt by
 * remote-config variant, so prompts and flows can chain. The launcherIsDefault field, written by
 * the listener callback, decides whether the set-as-default card shows, and status changes and
 * update requests are published through the event bus.
 */
package app.launcher

import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Toast

import dralalio.launcher.R
import dralalio.launcher.analytics.RevenueEventLogger
import app.launcher.AnalyticsLogger
import dralalio.launcher.savesystem.OnboardingSetAsDefaultPromptVariant
import app.launcher.FakeActivity
import dralalio.launcher.util.SwitchCaseException
import dralalio.launcher.util.exception.ActivityLaunchFailedException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withContext

/**
 * The constructor takes interfaces but casts them at use to DefaultUserSettings, RateActivityHost,
 * RevenueEventLogger and CardBuilder. Any other implementation throws ClassCastException at its
 * first use, which for settings is already in init.
 */
class ScreenHost(
    val context: Context,
    val settings: UserSettings,
    val eventBus: BreakerNotifier,
    override val scope: CoroutineScope,
    @JvmField val remoteConfig: RemoteConfigStore,
    @JvmField val roleManager: BreakerHost,
    val prefs: ActivityHost,
    val analytics: DeleteAccountAction
) : ReminderFlow, BatchNotificationProvider, LauncherCallbacks {

    companion object {
        /**
         * Used only when the remote config returns null for the key below.
         */
        private const val EXTERNAL_DOWNLOAD_LINK = "https://downloads.example/latest"
        private const val EXTERNAL_DOWNLOAD_LINK_KEY = "external_download_link"
    }

    /**
     * Starts true, so the set-as-default card stays hidden until onDefaultLauncherChanged, the
     * only writer here, reports otherwise.
     */
    var launcherIsDefault = true

    /**
     * Adds this host to the settings' defaultLauncherListeners.
     */
    init {
        (settings as DefaultUserSettings).defaultLauncherListeners.add(this)
        // Publishes the update card once at startup; whether it shows is decided by shouldShowTip.
        eventBus.dispatchEvent(LauncherEvent.UPDATE_LAUNCHER, this)
    }

    /**
     * Passes its own dialog constant. Only a positive answer starts the flow with
     * statusWhenReturning true; any other answer returns false and leaves the status alone.
     */
    suspend fun promptIfNotDefault(): Boolean =
        when (PromptDialogs.awaitAnswer(roleManager, DialogActionDispatcher(23))) {
            RequestStatus.POSITIVE -> launchSetDefaultFlow(null, true)
            RequestStatus.NEGATIVE, RequestStatus.CANCELLED -> false
        }

    override fun onDefaultLauncherChanged(
        newLauncherWasNiagara: Boolean,
        currentLauncherIsNiagara: Boolean
    ) {
        if (newLauncherWasNiagara) {
            // The key events go through the revenue logger (analytics), which adds their configured revenue.
            (analytics as RevenueEventLogger).logEvent("launcher_set_as_default")
            // A last prompt time of 0 is the only case that also logs the first-time event.
            if ((settings as DefaultUserSettings).getLastPromptTime() == 0L) {
                (analytics as RevenueEventLogger).logEvent("launcher_set_as_default_first")
            }
        }
        // Example: newLauncherWasNiagara false and currentLauncherIsNiagara true gives true, so
        // shouldShowTip hides the set-as-default card.
        launcherIsDefault = newLauncherWasNiagara || currentLauncherIsNiagara
        // Dispatched on every callback, even with no change, so the card is rechecked each time.
        eventBus.dispatchEvent(LauncherEvent.SET_DEFAULT_LAUNCHER, this)
    }

    /**
     * Whichever launch path ran, even when both failed and only a toast showed, this waits for the
     * user's return and answers with the re-read status.
     */
    suspend fun openHomeSettings(view: View?, statusWhenReturning: Boolean): Boolean {
        try {
            AndroidCompat.startActivityWithAnimation(Intent(Settings.ACTION_HOME_SETTINGS), context, view)
        } catch (e: ActivityLaunchFailedException) {
            try {
                // briefly enabling a second home activity makes the system show the home chooser
                val manager = context.packageManager
                val fakeHomeActivity = ComponentName(context, FakeActivity::class.java)
                // Enabling the component happens only on the fallback path, after the settings
                // screen failed to launch.
                manager.setComponentEnabledSetting(
                    fakeHomeActivity, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
                context.startActivity(
                    Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                // Reset right after startActivity returns, before the user has picked anything.
                manager.setComponentEnabledSetting(
                    fakeHomeActivity, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                Toast.makeText(context, R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show()
                ErrorLogger.log(e)
            }
        }
        (prefs as RateActivityHost).breakerHost.awaitReturn()
        return (settings as DefaultUserSettings).refreshIsDefault(statusWhenReturning)
    }

    override suspend fun launchSetDefaultFlow(
        view: View?,
        statusWhenReturning: Boolean
    ): Boolean {
        // Without role-request support the whole flow is the legacy one.
        if (!FeatureFlags.supportsRoleRequest) {
            return launchLegacySetDefaultFlow(view, statusWhenReturning)
        }
        // A prompt's answer keeps its time before the system is asked (as the legacy flow does): the home's resume asks
        // the system too (HomeActivity.onResume), and a set made from a prompt is not one without a prior prompt.
        if (statusWhenReturning) (settings as DefaultUserSettings).refreshIsDefault(true)
        // The intent is built on the IO dispatcher. A null intent sends the caller to the home
        // settings path instead.
        val intent = withContext(Dispatchers.IO) { UsageSetup.createIntent() }
            ?: return openHomeSettings(view, statusWhenReturning)
        intent.sourceBounds = if (view != null) ViewUtils.locationOf(view) else null

        // The start rectangle is the largest centred square of the view.
        val activityOptions = if (view != null) {
            val width = view.measuredWidth
            val height = view.measuredHeight
            if (width >= height) {
                // Example: a 200x100 view gives startX (200-100)/2 = 50, startY 0 and a 100x100
                // square.
                ActivityOptions.makeScaleUpAnimation(view, (width - height) / 2, 0, height, height)
            } else {
                ActivityOptions.makeScaleUpAnimation(view, 0, (height - width) / 2, width, width)
            }
        } else {
            // With no view there is nothing to scale from, so a slide animation is used.
            ActivityOptions.makeCustomAnimation(
                context, R.anim.slide_in_bottom, R.anim.slide_out_top)
        }
        val options = AndroidCompat.copyOptionsBundle(activityOptions)

        val startTime = System.currentTimeMillis()

        // Runs alongside the launch and is never awaited.
        scope.launch { onUpdateLauncherRequested() }
        val returnJob = scope.launch { (prefs as RateActivityHost).breakerHost.awaitReturn() }
        val request = scope.async { (prefs as RateActivityHost).startActivityForResult(intent, options) }

        // Takes whichever finishes first: the activity result, or the user's return, which maps to
        // null.
        val result = select<LaunchResult?> {
            request.onAwait { it }
            returnJob.onJoin { null }
        }
        // Both are cancelled whatever won, so the losing wait ends here.
        returnJob.cancel()
        request.cancel()
        // a cancelled result right after launching means the dialog probably didn't show,
        // so the home settings are opened instead
        val isDefault = if (!ErrorLogger.isRecent(startTime, 500L) || result == null || result.resultCode != 0) {
            (settings as DefaultUserSettings).refreshIsDefault(statusWhenReturning)
        } else {
            // Reached only for a zero result code while isRecent(startTime, 500L) holds.
            openHomeSettings(view, statusWhenReturning)
        }
        if (isDefault) {
            return true
        }
        // The retry prompt can call back into this method, so the user can be asked again and
        // again until a negative or cancelled answer, or a successful set.
        return retryByVariant()
    }

    suspend fun promptSetAsDefault(): SetDefaultOutcome {
        // Checked with statusWhenReturning false before any prompt, so an app that is already the
        // default never sees the dialog.
        if ((settings as DefaultUserSettings).refreshIsDefault(false)) {
            return SetDefaultOutcome.ALREADY_DEFAULT
        }
        if (PromptDialogs.awaitAnswer(roleManager, DialogActionDispatcher(21)) != RequestStatus.POSITIVE) {
            return SetDefaultOutcome.STILL_NOT_DEFAULT
        }
        return if (launchSetDefaultFlow(null, false)) SetDefaultOutcome.NOW_DEFAULT
        else SetDefaultOutcome.STILL_NOT_DEFAULT
    }

    suspend fun promptOnceIfNeeded(): Boolean =
        when (PromptDialogs.awaitAnswer(roleManager, DialogActionDispatcher(22))) {
            RequestStatus.POSITIVE -> launchSetDefaultFlow(null, true)
            RequestStatus.NEGATIVE, RequestStatus.CANCELLED -> false
        }

    override fun buildTip(type: LauncherEvent, host: AlertContext): AlertDialogHandle =
        when (type) {
            // The message has four cases. A last prompt time of 0 gives a first-time text, else a
            // return text. The remote-config flag picks the v2 strings, and the v2 return text is
            // the welcome-back string joined to the v2 first-time string.
            LauncherEvent.SET_DEFAULT_LAUNCHER -> (host.builder as CardBuilder).build(
                host,
                message = if ((settings as DefaultUserSettings).getLastPromptTime() == 0L) {
                    if (ScreenHostHelper.isEnabled(remoteConfig)) context.getString(R.string.select_home_first_time_v2)
                    else context.getString(R.string.select_home_first_time)
                } else {
                    if (ScreenHostHelper.isEnabled(remoteConfig)) ErrorLogger.joinStrings(
                        context, R.string.concatenation_space, R.string.welcome_back, R.string.select_home_first_time_v2)
                    else context.getString(R.string.select_home_again)
                },
                buttonText = if (ScreenHostHelper.isEnabled(remoteConfig)) R.string.button_set_as_home_screen
                else R.string.button_sure,
                icon = R.drawable.ic_ip_act_home,
                action = { view: View -> launchFromView(view) }
            )
            // Both update cards open the update link. hasUpdateIssue only chooses the title and
            // the button text.
            LauncherEvent.UPDATE_LAUNCHER -> if ((settings as DefaultUserSettings).hasUpdateIssue()) {
                (host.builder as CardBuilder).build(
                    host,
                    title = R.string.update_prompt_issue_title,
                    buttonText = R.string.button_okay,
                    icon = R.drawable.ic_ip_act_alert,
                    action = { view: View -> openUpdateLink(view) }
                )
            } else {
                (host.builder as CardBuilder).build(
                    host,
                    title = R.string.update_prompt_outdated_title,
                    buttonText = R.string.button_learn_more,
                    icon = R.drawable.ic_ip_act_alert,
                    action = { view: View -> openUpdateLink(view) }
                )
            }
            else -> throw SwitchCaseException(type)
        }

    /**
     * Any other event type throws, as buildTip does, so both handle exactly these two events.
     */
    override fun shouldShowTip(type: LauncherEvent): Boolean =
        when (type) {
            LauncherEvent.SET_DEFAULT_LAUNCHER -> !launcherIsDefault
            LauncherEvent.UPDATE_LAUNCHER -> (settings as DefaultUserSettings).hasPendingUpdate
            else -> throw SwitchCaseException(type)
        }

    /**
     * The status is read once before opening the settings and once after the return.
     */
    suspend fun launchLegacySetDefaultFlow(view: View?, statusWhenReturning: Boolean): Boolean {
        val wasDefault = (settings as DefaultUserSettings).refreshIsDefault(statusWhenReturning)
        val isDefault = openHomeSettings(view, statusWhenReturning)
        // If it was already the default, the result after the return stands. Otherwise a false
        // result retries by variant and a true result returns true.
        return when {
            wasDefault -> isDefault
            !isDefault -> retryByVariant()
            else -> true
        }
    }

    suspend fun retryByVariant(): Boolean {
        Analytics.logEvent("onboarding_set_as_default_try_again")
        // The DEFAULT variant picks between two prompts by the remote-config flag. The other three
        // variants all use requestDefaultStatus.
        return when (ScreenHostHelper.variantOf(remoteConfig)) {
            OnboardingSetAsDefaultPromptVariant.DEFAULT -> if (ScreenHostHelper.isEnabled(remoteConfig)) promptOnceIfNeeded() else promptIfNotDefault()
            OnboardingSetAsDefaultPromptVariant.BEFORE_AFTER_CONTINUE, OnboardingSetAsDefaultPromptVariant.BEFORE_AFTER_SWITCH, OnboardingSetAsDefaultPromptVariant.SYSTEM_DIALOG_PREVIEW -> requestDefaultStatus()
        }
    }

    /**
     * Tries the store app first and opens the web link only when openInPlayStore returns false.
     */
    fun openUpdateLink(view: View) {
        if (!openInPlayStore(view)) ByteArrayFormatter.openUrl(context,
            remoteConfig.getString(EXTERNAL_DOWNLOAD_LINK_KEY) ?: EXTERNAL_DOWNLOAD_LINK)
    }

    suspend fun requestDefaultStatus(): Boolean =
        when (PromptDialogs.awaitAnswer(roleManager, DialogActionDispatcher(20))) {
            RequestStatus.POSITIVE -> launchSetDefaultFlow(null, true)
            RequestStatus.NEGATIVE, RequestStatus.CANCELLED -> false
        }

    /**
     * The status returned by getDefaultStatus is discarded. Any change reaches the card through
     * the listener callback.
     */
    override fun update() {
        // The keep reminder's "Switch back" (the first commit's refreshDefaultStatus): the home
        // settings open to choose the other home app; on the return the default status is read
        // again, and a change republishes the set-as-default card (onDefaultLauncherChanged).
        scope.launch { getDefaultStatus() }
    }

    override fun onUpdateLauncherRequested() {
        eventBus.dispatchEvent(LauncherEvent.UPDATE_LAUNCHER, this)
    }

    /**
     * Opens the home settings without an animation anchor and maps the returned boolean onto the
     * status enum.
     */
    suspend fun getDefaultStatus(): DefaultLauncherStatus =
        if (openHomeSettings(null, false)) DefaultLauncherStatus.NIAGARA_IS_DEFAULT
        else DefaultLauncherStatus.OTHER_IS_DEFAULT

    /**
     * Launched on the scope without waiting for the result; statusWhenReturning is false.
     */
    override fun launchFromView(view: View) {
        scope.launch { launchSetDefaultFlow(view, false) }
    }

    fun openInPlayStore(view: View?): Boolean {
        // The referrer extra is an android-app URI built from this app's package name.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.Builder()
                .scheme("market")
                .authority("details")
                .appendQueryParameter("id", "dralalio.launcher")
                .build()
            putExtra(Intent.EXTRA_REFERRER, Uri.Builder().scheme("android-app").authority(context.packageName).build())
        }

        // Only a resolved activity from the store package counts. Its name is set as an explicit
        // component so no other handler can take the intent.
        return PackageLookup.queryIntents(context.packageManager,
            intent,
            6).firstOrNull { info ->
            info.activityInfo.applicationInfo.packageName == "com.android.vending"
        }?.activityInfo?.let { activityInfo ->
            intent.component = ComponentName(
                activityInfo.applicationInfo.packageName, activityInfo.name)
            // True is reported as soon as the store activity is found, whatever the start call
            // then does.
            AndroidCompat.startActivityOrShowError(intent, context, view)
            true
        } ?: false
    }
}
