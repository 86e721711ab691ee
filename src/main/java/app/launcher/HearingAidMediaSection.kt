/*
 * Shows or hides a media section depending on whether a headset or, if the preference allows, a
 * hearing aid is among the audio outputs. It also handles a nearby-devices (BLUETOOTH_CONNECT)
 * permission prompt. updateListening derives enabled from a non-empty item list and the
 * colorSettings state, then starts or stops listening. Listening either registers an
 * AudioDeviceCallback that rescans outputs through checkAudioDevices, or registers a broadcast
 * receiver for Bluetooth and headset-plug actions. Each path ends in setHeadsetConnected and
 * updateActive, which flips active and notifies the item list. The permission prompt is
 * re-evaluated through cacheStore.refresh after every change that shouldShowTip reads.
 */
package app.launcher

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import dralalio.launcher.R
import dralalio.launcher.util.SwitchCaseException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HearingAidMediaSection(
    homeScreen: HomeScreen,
    eventBus: EventBus,
    scope: NodeScope,
    preferences: SharedPreferences,

    private val context: Context,
    private val breakerHost: BreakerHost,
    private val colorSettings: ColorSettings,
    private val breakerStatus: BreakerStatus,
    private val permissionHolder: PermissionHolder2,
    activityHost: ActivityHost,
    private val screenNavigator: AnalyticsTracker,
    private val cacheStore: CacheStore,
    private val widgetHost: OnboardingManager,
    private val featureHolder: AppInfoBuilder
) : BaseFeatureSection(homeScreen, scope), BreakerLifecycle,
    ScrollPresenterContract,
    BatchNotificationProvider, StateCallback {

    /**
     * Changed only by updateActive; while false, visibleItems and getItemAt expose nothing.
     */
    var active = false
    /**
     * Written only by updateListening; startListening does nothing while it is false, and
     * updateActive treats false as inactive.
     */
    var enabled = false
    /**
     * Set by checkAudioDevices once a hearing aid output is seen; while it is true, a headset
     * match ends the scan early.
     */
    var hearingAidDetected = false
    /**
     * Changed only through setHeadsetConnected, so every real change reaches updateActive.
     */
    private var headsetConnected = false
    /**
     * Guards startListening and stopListening, so the callback or receiver is registered at most
     * once and never unregistered twice.
     */
    var receiversRegistered = false
    /**
     * Keeps the section active while enabled even with no headset; the receiver path of
     * startListening clears it.
     */
    @JvmField var pendingUpdate = false
    @JvmField val onboarding = widgetHost
    @JvmField val eventSink = cacheStore

    @JvmField val items: FeedList = (eventBus as BatchStore).mediaItems
    /** The way to Pro the section's sheet offers without Pro (MediaSectionDialogTask). */
    val proOffers: BreakerStatus get() = breakerStatus
    /** Whether Pro is held, which decides the section's sheet (MediaSectionDialogTask). */
    val isPro: Boolean get() = colorSettings.currentState().enabled

    /**
     * Built without synchronization on first use; register and unregister skip a null manager,
     * while checkAudioDevices requires it to be non-null.
     */
    private val audioManager: AudioManager? by lazy(LazyThreadSafetyMode.NONE) {
        context.getSystemService(AudioManager::class.java)
    }

    /**
     * Defaults to true, so hearing aids count as headsets unless turned off; read afresh on each
     * scan in checkAudioDevices.
     */
    private val useHearingAidsForMediaSection: Boolean by PreferenceDelegates.booleanPreference(
        preferences,
        "dralalio.launcher.key.USE_HEARING_AIDS_FOR_MEDIA_SECTION",
        true
    ).also { it.addListener(SectionCallback(10, this)) }

    /**
     * Both events rescan the full output list instead of using the changed devices, so the state
     * always comes from what is currently connected.
     */
    private val audioDeviceCallback by lazy(LazyThreadSafetyMode.NONE) {
        object : AudioDeviceCallback() {
            override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>) {
                checkAudioDevices()
            }

            override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>) {
                checkAudioDevices()
            }
        }
    }

    /**
     * Registered only on the path where audioDeviceCallbackSupported is false.
     */
    private val audioReceiver =
        MultiActionReceiver(4, this)

    /**
     * Registers this object as homeScreen's tutorialManager, as a colorSettings listener (which
     * reaches onChanged and updateListening) and with the activity state dispatcher; the cast
     * throws if activityHost is not a RateActivityHost.
     */
    init {
        homeScreen.tutorialManager = this
        colorSettings.addListener(this)
        (activityHost as RateActivityHost).stateDispatcher.callbacks.register(this)
    }

    /**
     * Returns without tracking or flagging when the permission is not granted; on success, setting
     * flag 8192 and refreshing make shouldShowTip return false from then on.
     */
    suspend fun requestBluetoothPermission(eventFlag: Boolean) {
        if (!requestConnectPermission()) {
            return
        }
        val event = PermissionResultEvent(eventFlag, featureHolder.profileResolver)
        screenNavigator.track(event)
        // 8192L is the bit that marks the media section permission prompt as handled
        (widgetHost as OnboardingManager).setFlag(true, 8192L)
        cacheStore.refresh(LauncherEvent.MEDIA_SECTION_PERMISSION_PROMPT, this)
    }

    override fun onStart() {
        startListening()
    }

    override fun onStop() {
        stopListening()
    }

    /**
     * Example: enabled true, permission missing and flag 8192 unset gives true; any of them
     * otherwise gives false. Events other than this one throw.
     */
    override fun shouldShowTip(prompt: LauncherEvent): Boolean =
        when (prompt) {
            LauncherEvent.MEDIA_SECTION_PERMISSION_PROMPT ->
                enabled &&
                        hasConnectPermission() &&
                        !(widgetHost as OnboardingManager).hasFlag(8192L)
            else -> throw SwitchCaseException(prompt)
        }

    override fun buildTip(
        prompt: LauncherEvent,
        alertContext: AlertContext
    ): AlertDialogHandle =
        when (prompt) {
            // Only this event has a card; any other throws SwitchCaseException.
            LauncherEvent.MEDIA_SECTION_PERMISSION_PROMPT ->
                CardBuilder.build(
                    alertContext.builder as CardBuilder,
                    alertContext,
                    R.string.dialog_permission_required_nearby_devices_music,
                    null,
                    R.string.button_more,
                    R.drawable.ic_ip_cat_music,
                    null,
                    ActionDispatcher8(20, this),
                    212
                )
            else -> throw SwitchCaseException(prompt)
        }

    /**
     * With the setting on, items present and permission missing, it shows the rationale dialog; in
     * every other case it shows the MediaSectionDialogTask sheet. Example: setting off shows the
     * sheet and returns false whatever the answer, because settingEnabled is false.
     */
    suspend fun shouldPromptPermission(explicit: Boolean): Boolean {
        val settingEnabled = colorSettings.currentState().enabled
        val answer: Any = if (settingEnabled && !items.isEmpty() && hasConnectPermission()) {
            showPermissionRationale(explicit)
        } else {
            breakerHost.showSuspended(MediaSectionDialogTask(settingEnabled, this, explicit))
        }
        return settingEnabled && !hasConnectPermission() && answer == ConfirmResult.POSITIVE
    }

    /**
     * True only when the dialog result equals ConfirmResult.POSITIVE.
     */
    suspend fun showPermissionRationale(explicit: Boolean): Boolean {
        val answer = breakerHost.showSuspended(SettingsDialogAction(this, explicit, 4) as (DialogBuilder) -> Any?)
        return answer == ConfirmResult.POSITIVE
    }

    override fun onListChanged(
        list: FeedList
    ) {
        // Other lists are ignored; only the section's own items change enabled.
        if (list == items) {
            updateListening()
        }
    }

    override fun onChanged(state: PrefsChangeEvent) {
        updateListening()
    }

    override fun visibleItems(): Collection<Any?> =
        if (active) {
            items
        } else {
            emptyList()
        }

    override fun getItemAt(item: SectionItem): ItemPosition? {
        if (active) {
            val index = items.indexOf(item)
            if (index >= 0) {
                return IndexedItemPosition(index, item)
            }
        }
        return null
    }

    /**
     * Where BLUETOOTH_CONNECT is not required, it reports success without asking. Otherwise it
     * refreshes the prompt whatever the result, so the tip reflects the new grant state.
     */
    suspend fun requestConnectPermission(): Boolean {
        if (!FeatureFlags.bluetoothConnectRequired) {
            return true
        }

        val granted = (permissionHolder as PermissionRequester)
            .requestPermission("android.permission.BLUETOOTH_CONNECT")
        cacheStore.refresh(LauncherEvent.MEDIA_SECTION_PERMISSION_PROMPT, this)
        return granted
    }

    // True while BLUETOOTH_CONNECT is still missing on versions that require it
    fun hasConnectPermission(): Boolean {
        // Returns false where the permission is not required, so the tip and rationale never
        // appear there.
        if (!FeatureFlags.bluetoothConnectRequired) {
            return false
        }
        return !(permissionHolder as PermissionRequester).hasPermission("android.permission.BLUETOOTH_CONNECT")
    }

    fun updateListening() {
        val shouldEnable = !items.isEmpty() && colorSettings.currentState().enabled
        // Returns early on no change, so repeated list or settings callbacks do not re-register or
        // re-notify.
        if (enabled == shouldEnable) {
            return
        }
        enabled = shouldEnable
        if (shouldEnable) {
            startListening()
        } else {
            stopListening()
        }
        // Off (Pro lost, no music app left), the section shows nothing more; on again, it shows as the outputs say.
        updateActive()
        // shouldShowTip depends on enabled, so the prompt is re-checked whenever enabled flips.
        cacheStore.refresh(LauncherEvent.MEDIA_SECTION_PERMISSION_PROMPT, this)
    }

    fun startListening() {
        if (receiversRegistered || !enabled) {
            return
        }
        // The callback path scans at once, so the state matches current outputs without waiting
        // for a device change.
        if (FeatureFlags.audioDeviceCallbackSupported) {
            audioManager?.registerAudioDeviceCallback(audioDeviceCallback, null)
            checkAudioDevices()
        } else {
            // The receiver path starts from no headset; a set pendingUpdate is cleared and active
            // is recomputed, which can turn the section off.
            setHeadsetConnected(false)
            if (pendingUpdate) {
                pendingUpdate = false
                updateActive()
            }
            val intentFilter = IntentFilter()
            intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED")
            intentFilter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")
            if (FeatureFlags.hearingAidProfileSupported) {
                intentFilter.addAction("android.bluetooth.hearingaid.profile.action.CONNECTION_STATE_CHANGED")
            }
            // LE audio connection changes are only listened for where BLUETOOTH_CONNECT is
            // required.
            if (FeatureFlags.bluetoothConnectRequired) {
                intentFilter.addAction("android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED")
            }
            intentFilter.addAction("android.intent.action.HEADSET_PLUG")
            context.registerReceiver(audioReceiver, intentFilter)
        }
        receiversRegistered = true
    }

    fun stopListening() {
        if (!receiversRegistered) {
            return
        }
        // Chooses the branch by the same flag as startListening, so it undoes whichever
        // registration was made; headsetConnected and active are left as they were.
        if (FeatureFlags.audioDeviceCallbackSupported) {
            audioManager?.unregisterAudioDeviceCallback(audioDeviceCallback)
        } else {
            context.unregisterReceiver(audioReceiver)
        }
        receiversRegistered = false
    }

    fun checkAudioDevices() {
        val audioManager = this.audioManager ?: throw IllegalArgumentException("Required value was null.")
        var headsetConnected = false
        // Example: outputs [wired headset, hearing aid] with the preference on sets
        // headsetConnected at the headset, continues because no hearing aid was seen yet, then
        // breaks at the hearing aid, giving true. With only a hearing aid and the preference off,
        // the result is false.
        for (deviceInfo in audioManager.getDevices(2)) {
            when (deviceInfo.type) {
                // wired and bluetooth headphone/headset output types
                3, 4, 8, 11, 22, 26, 27 -> {
                    headsetConnected = true
                    if (hearingAidDetected) {
                        break
                    }
                }

                // hearing aid
                23 -> {
                    hearingAidDetected = true
                    if (useHearingAidsForMediaSection) {
                        headsetConnected = true
                        break
                    }
                }
            }
        }
        setHeadsetConnected(headsetConnected)
    }

    fun setHeadsetConnected(value: Boolean) {
        if (value != headsetConnected) {
            headsetConnected = value
            updateActive()
        }
    }

    /**
     * Returns at once; SectionLaunchTask runs later on launchScope.
     */
    fun setEnabledAsync(eventFlag: Boolean) {
        launchScope.launch(block = SectionLaunchTask(this, eventFlag, null, 2))
    }

    fun updateActive() {
        // Example: enabled true, no headset and pendingUpdate false gives false; the item list is
        // notified only when active actually flips.
        val shouldBeActive = enabled && (headsetConnected || pendingUpdate)
        if (active == shouldBeActive) {
            return
        }
        active = shouldBeActive
        ItemNotifier.notifyChanged(items)
    }

    companion object {
        /** Static entry of [shouldPromptPermission] for the section, as SuspendContinuationImpl resumes it. */
        @JvmStatic
        suspend fun checkPermission(section: HearingAidMediaSection, explicit: Boolean): Boolean =
            section.shouldPromptPermission(explicit)
    }
}
