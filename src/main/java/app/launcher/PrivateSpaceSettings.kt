package app.launcher

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.View

import dralalio.launcher.item_info.SetQuietModeException
import dralalio.launcher.util.SwitchCaseException

import common.booleanPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.Lazy

class PrivateSpaceSettings(
	@JvmField val androidContext: Context,
	@JvmField val coroutineScope: CoroutineScope,
	preferences: SharedPreferences,
	@JvmField val breakerHost: BreakerHost,
	@JvmField val preferencesWriter: ProfileAppsPresenter,
	@JvmField val uninstaller: ResourceLoader,
	private val gestureAction: GestureAction,
	private val proOfferSource: ProOfferSource,
	@JvmField val actionConstants: ActionConstants,
	@JvmField val errorHandler: ErrorHandlerHost,
	@JvmField val integrationState: IntegrationStateProvider,
	@JvmField val navigator: Lazy<ScreenNavigator>,
	@JvmField val userProfiles: Marker6,
	@JvmField val launcherApps: IconLoader3,
	private val uiState: UiState,
	private val reminderFlow: ReminderFlow,
	private val listener: ChangeListener,
	private val stateBroadcaster: StateBroadcaster,
	private val listenerBroadcaster: ListenerBroadcaster,
	@JvmField val permissionHolder: PermissionHolder2,
	@JvmField val recorder: SurveyStepNineteen,
	@JvmField val calendarLazy: Lazy<CalendarWidget>,
	/** The pro presenter, under the type the screens reach it by (ProPresenter). */
	@JvmField val presenter: BreakerStatus
) : ItemActionHandler {

	/** The home screen's view models, set by the home screen once it is shown. */
	lateinit var viewModels: ViewModelHolder

	/** The handler of the view the home list's screens are shown in (Koin's ViewHandler), which opens a folder shortcut's pop-up. */
	@JvmField val viewHandler: ViewHandler = org.koin.java.KoinJavaComponent.get(ViewHandler::class.java)

	/** Opens what a launcher action loaded (AssistActionItem 24, the recent items) at the tapped view. */
	@JvmField val launchHandler = LaunchHandler()

	/** A folder (pop-up) shortcut's items, listed by the launch handler at the tapped view (ViewHandler.handle). */
	override fun openPopUp(shortcut: Any?, row: Any?, anchor: View) =
		launchHandler.openPopUp(shortcut as AppItem, this, row as ListItem3?, anchor)

	/** Runs the launcher actions that work in a scope of their own (AssistActionItem 25). */
	@JvmField val scopedActionHandler = ScopedActionHandler(coroutineScope, this)

	/** The launcher's shortcuts (Koin singleton), which a tap on a disabled shortcut refreshes. */
	val shortcutHelper: ShortcutRepository by lazy { org.koin.java.KoinJavaComponent.get(ShortcutRepository::class.java) }

	private var itemInfo: AppItem? = null

	private val callbackHolder = CallbackHolder().apply {
		callbacks = recorder
	}

	private var shouldHidePrivateSpace by
	booleanPreference(
		preferences,
		"dralalio.launcher.key.HIDE_PRIVATE_SPACE",
		false
	)

	/**
	 * Launcher action 7: runs the set-as-default flow (the only use of [reminderFlow] here), as a
	 * click on the set-as-default card does; true when the launcher is the default afterwards.
	 */
	suspend fun launchSetDefaultFlow(): Boolean = reminderFlow.launchSetDefaultFlow(null, false)

	/**
	 * Launcher action 32: hides the private space when it shows and shows it again when hidden,
	 * storing the choice and applying it as [setHidePrivateSpace] does.
	 */
	suspend fun toggleHidePrivateSpace() {
		shouldHidePrivateSpace = !shouldHidePrivateSpace
		applyPrivateSpaceVisibility()
	}

	/**
	 * The broadcast runs before the UI update, both with the stored preference value.
	 */
	private suspend fun applyPrivateSpaceVisibility() {

		breakerHost.runBlock {
			stateBroadcaster.broadcast(shouldHidePrivateSpace)
		}

		breakerHost.runBlock {
			uiState.update(shouldHidePrivateSpace)
		}
	}

	fun logOpenEvent(
		fromWidget: Destination,
		appItem: AppItem,
		item: ListItem3?
	) {

		itemInfo = appItem

		val currentTime = System.currentTimeMillis()
		val isApp = (appItem is AppItem2)
		val isAlias = (appItem is ActionItem2)

		val isWeather = (item is SectionItem) && (item.caseId == 13)
		val isShortcutGuardian = (item is SectionItem) && (item.caseId == 10)

		// Analytics events are sent at most once per minute for the same item
		if (currentTime >= appItem.timestamp) {

			// The item's timestamp holds the earliest time of its next analytics send; pushing it
			// one minute ahead (60,000 ms) throttles repeated opens.
			appItem.timestamp = currentTime + (1000 * 60)

			if (isAlias) {

				Analytics.logEvent(
					"open_action_item"
				)
			}

			if (isShortcutGuardian) {

				Analytics.logEvent(
					"open_media_section_item"
				)
			}

			if (item is SectionItem) {

				Analytics.logEvent(
					"open_item"
				)
			}
		}

		// Recording the open runs on every call, even when analytics were throttled above.
		gestureAction.coroutineScope.launch {

			gestureAction.recordOpen(
				fromWidget,
				isAlias,
				isApp,
				isWeather,
				appItem,
				currentTime
			)
		}
	}

	suspend fun performAction(appItem: AppItem) {

		// Any item type other than these two throws SwitchCaseException.
		when (appItem) {

			is UninstallAppItem -> uninstallPackage(appItem.componentInfo)

			is ProOfferItem -> proOfferSource.show(appItem)

			else -> throw SwitchCaseException(appItem)
		}
	}

	fun uninstallPackage(componentInfo: ComponentInfo) {

		val packageUri =
			Uri.parse(
				StringBuilder("package:")
					.append(componentInfo.componentName.packageName)
					.toString()
			)

		try {

			androidContext.startActivity(
				Intent(Intent.ACTION_DELETE, packageUri)
					.setData(
						Uri.fromParts(
							"package",
							componentInfo.componentName.packageName,
							componentInfo.componentName.className
						)
					)
					.putExtra(Intent.EXTRA_USER, componentInfo.user)
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			)

			// Returning here skips the fallback; it only runs if no activity handles the per-user
			// delete intent.
			return

		} catch (e: ActivityNotFoundException) {

		}

		// Fall back to the generic uninstall request without the user extra
		try {

			androidContext.startActivity(
				Intent(
					Intent.ACTION_UNINSTALL_PACKAGE,
					packageUri
				)
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			)

		} catch (e: ActivityNotFoundException) {
			// When neither uninstall screen exists, the failure is reported rather than thrown to
			// the caller.
			errorHandler.report(
				null,
				e
			)
		}
	}

	fun setHidePrivateSpace(
		shouldHidePrivateSpace: Boolean?,
		callback: PrivateSpaceCallback
	) {

		coroutineScope.launch {

			// A null value keeps the stored preference but still reapplies visibility and fires
			// the callback.
			if (shouldHidePrivateSpace != null) {

				this@PrivateSpaceSettings.shouldHidePrivateSpace =
					shouldHidePrivateSpace
			}

			applyPrivateSpaceVisibility()

			callback.onPrivateSpaceUpdated()
		}
	}

	/**
	 * Turns quiet mode of every profile of the type on (work apps paused, the private space
	 * locked and its apps hidden) or off; a refusal of the platform is reported.
	 */
	fun setHidePrivateSpace(
		hide: Boolean?,
		profileType: ProfileType
	) {

		coroutineScope.launch {

			try {
				(userProfiles as UserProfileManager).setQuietMode(hide, profileType)
			} catch (e: SetQuietModeException) {
				errorHandler.report(null, e)
			}
		}
	}
}
