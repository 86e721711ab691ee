/*
 * Builds the button item for the launcher's floating action button and holds an optional wake lock
 * that release() lets go. Construction starts loading coroutines in the given scope, then resolves
 * the settings marker and dock action against this controller. buildFabItem reads preferences to
 * decide whether a button exists and which icon style it uses, then passes the first configured
 * item to resolveItemIcon, which maps each item kind to a drawable and label. The companion
 * function and runSuspend let callers holding only a Continuation enter these suspend functions.
 */
package app.launcher

import android.content.Context
import android.content.SharedPreferences
import dralalio.launcher.R
import dralalio.launcher.util.SwitchCaseException
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class AppDrawerController(
    val homeScreen: HomeScreen,
    val secondaryScreen: HomeScreen,
    val scope: CoroutineScope,
    val breakerHost: BreakerHost,
    val navigator: Navigator,
    val iconPackCallback: IconPackCallback,
    val integrationState: IntegrationStateProvider,
    val settingsProvider: SettingsProvider,
    val context: Context,
    val preferences: SharedPreferences,
    val appSettings: AppSettings,
    val eventBus: EventBus,
    val activityProvider: ActivityProvider,
    val breakerStatus: BreakerStatus,
    val iconLoader: IconLoader4,
    val firstValue: FirstValue,
    val activityHost: ActivityHost,
    val remoteConfig: RemoteConfigStore,
    val dockAction: DockAction,
    settingsMarker: SettingsMarker,
) : Releasable {
    companion object {
        /**
         * Re-enters [buildFabItem] of [owner] for the Java continuation ChainedContinuation: the
         * built item (null when the Google button is off), or COROUTINE_SUSPENDED.
         */
        @JvmStatic
        fun buildFabItem(owner: AppDrawerController, continuation: Continuation<ButtonItem?>): Any? {
            val block: suspend () -> ButtonItem? = { owner.buildFabItem() }
            // The block runs on the caller's thread with no dispatcher; a result is returned
            // directly when the block finishes without suspending.
            return block.startCoroutineUninterceptedOrReturn(continuation)
        }
    }

    var errorSnackbar: Snackbar? = null
    /**
     * The lazy value has no locking, so its first read must come from a single thread.
     */
    val widgets by lazy(LazyThreadSafetyMode.NONE, LazyValueFactory(29))
    var wakeLock: WakeLockHolder? = null
    var isLoading: Boolean = false

    /**
     * Both coroutines are launched before the two resolve calls, so depending on the scope's
     * dispatcher they may start while those calls are still running.
     */
    init {
        launchInitialLoad()
        scope.launch(block = LauncherSuspendLambda3(this, null, 16))
        (settingsMarker as DefaultSettingsMarker).settings.resolve(this)
        (dockAction as DefaultDockAction).resolve(this)
    }

    /** Builds the FAB button, or returns null when the Google button is turned off. */
    suspend fun buildFabItem(): ButtonItem? {
        // An unset preference counts as off, so the button is null until the setting has been
        // written as true.
        if (!preferences.getBoolean("dralalio.launcher.key.GOOGLE_BUTTON", false)) return null
        val resolved = fQK3hBe9xLpwgBGDIkDOYK.Ql2ZLiiDSlvMDZvWoZobET((eventBus as ItemRegistry).remoteConfig.items) as AppItem?
        val iconType = preferences.getInt("dralalio.launcher.key.FAB_ICON_TYPE", 1)
        val hasPack = (integrationState as SesameIntegration).isConnected()
        val defaultIcon = resolveItemIcon(resolved, hasPack)
        // The branches run in order. With iconType 1 the default icon is returned. With iconType 2
        // and an active state, the launcher's own icon gets the default label. Any other value,
        // such as 3, throws only when the state is active, because an inactive state returns the
        // default icon first.
        return when {
            iconType == 1 -> defaultIcon
            !(activityProvider as DefaultActivityProvider).currentState().isActive -> defaultIcon
            iconType != 2 -> throw SwitchCaseException(iconType)
            else -> ButtonItem(
                R.drawable.ic_ip_app_dralalio_launcher,
                1,
                defaultIcon.label,
                true,
            )
        }
    }

    /**
     * Re-enters [resolveItemIcon] for the Java continuation SuspendingContinuation: the button
     * item, or COROUTINE_SUSPENDED.
     */
    fun runSuspend(item: AppItem?, hasPack: Boolean, continuation: Continuation<ButtonItem>): Any? {
        val block: suspend () -> ButtonItem = { resolveItemIcon(item, hasPack) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    suspend fun resolveItemIcon(item: AppItem?, hasPack: Boolean): ButtonItem {
        // No configured item gives the add icon with no label.
        if (item == null) return ButtonItem(R.drawable.ic_ip_act_add, 1, null, true)
        if (item is AssistActionItem) {
            val actionType = item.actionType
            // Action type 1 always gets the search hint label. Its icon changes only with whether
            // the integration is connected.
            if (actionType == 1) {
                val iconRes = if (!hasPack) R.drawable.ic_ip_act_search else R.drawable.ic_ip_app_ninja_sesame_app_edge
                return ButtonItem(iconRes, 1, context.getString(R.string.search_apps_hint), true)
            }
            val iconRes2 = AssistActionItem.Companion.iconResFor(actionType)
            val label = AssistActionItem.Companion.buildLabel(actionType, context, RemoteVariants.isVariantEnabled(remoteConfig))
            return ButtonItem(iconRes2, 1, label, true)
        }
        // Whenever loadIcon returns null, a fixed drawable for that item kind is used in its
        // place.
        val iconRes3: Int = when (item) {
            is AppItem2 -> (dockAction as DefaultDockAction).loadIcon(item) ?: R.drawable.ic_ip_act_launch
            is CheckItem -> {
                // The widget check comes before launchType, so a widget item with launchType 2
                // still gets the folder icon.
                if (item.isWidgetType()) R.drawable.ic_ip_act_folder
                else when (item.launchType) {
                    2 -> R.drawable.ic_ip_app_ninja_sesame_app_edge
                    else -> (dockAction as DefaultDockAction).loadIcon(item) ?: R.drawable.ic_ip_act_link_diagonal
                }
            }
            else -> R.drawable.ic_ip_act_link_diagonal
        }
        return ButtonItem(iconRes3, 1, item.label, true)
    }

    override fun release() {
        // The field is cleared before the release call, so calling release() a second time does
        // nothing.
        val lock = wakeLock
        wakeLock = null
        if (lock != null) lock.wakeLock.release()
    }

    fun launchInitialLoad() { scope.launch(block = SuspendTask(this, null, 10)) }
}

/** Launches a suspend block written as a Java SuspendLambda (the two-argument lambda Kotlin compiles a suspend block to). */
private fun CoroutineScope.launch(block: SuspendTask) = launch(block = block as suspend CoroutineScope.() -> Unit)

/** The feed of what the home screen's button does on a tap (the registry is the BatchStore); its first item is the button's. */
val ItemRegistry.remoteConfig: FeedList
    get() = (this as BatchStore).primaryItems
