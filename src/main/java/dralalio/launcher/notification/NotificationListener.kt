package dralalio.launcher.notification

import android.app.NotificationManager
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import app.launcher.AppTarget
import app.launcher.BadgeSetting
import app.launcher.BatchGroupListener
import app.launcher.BatchNotificationManager
import app.launcher.BatchRecord
import app.launcher.BatchStore
import app.launcher.BreakerHost
import app.launcher.BreakerNotifier
import app.launcher.EventDaoProvider
import app.launcher.FeedList
import app.launcher.ListenerConfig
import app.launcher.ListenerSetupTask
import app.launcher.Marker6
import app.launcher.MediaSessionTracker
import app.launcher.NotificationDao
import app.launcher.NotificationItem
import app.launcher.NotificationUpdateListener
import app.launcher.PendingMap
import app.launcher.PermissionChecker
import app.launcher.PermissionHolder2
import app.launcher.SummaryNotifier
import app.launcher.UpdateInfo
import dralalio.launcher.savesystem.Database
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * The launcher's notification listener: keeps the posted notifications shown under the home
 * screen's apps, hands them to the batch manager, tells the notification dots of each change, and
 * tracks the media sessions for the player card. Its lifecycle steps run through [ListenerSetupTask];
 * it is told of the item feeds' changes through the [BatchStore] it registers with.
 */
class NotificationListener : NotificationListenerService(), SharedPreferences.OnSharedPreferenceChangeListener, BatchGroupListener {

    /** The notifications shown by the launcher, in the order they were posted. */
    class Registry {
        // Walked over a copy: the batch manager takes off each one it holds back while it walks them.
        val items = object : ArrayList<NotificationItem>() {
            override fun iterator(): MutableIterator<NotificationItem> = ArrayList(this).iterator()
        }
    }

    @JvmField val registry = Registry()
    @JvmField val sessionHandler = Handler(Looper.getMainLooper())
    @JvmField var sessionTracker: MediaSessionTracker? = null
    @JvmField var batchManager: BatchNotificationManager? = null
    @JvmField var eventBus: Any? = null
    @JvmField var connected = false
    @JvmField val pendingMap = PendingMap<Any, Any>()
    @JvmField val databaseLazy: Lazy<Database> = inject()
    @JvmField val userProfilesLazy: Lazy<Marker6> = inject()
    @JvmField val configLazy: Lazy<ListenerConfig> = inject()
    @JvmField val batchStoreLazy: Lazy<BatchStore> = inject()
    @JvmField var ready = false
    @JvmField var badgeSetting: BadgeSetting? = null

    /** The media session the player card shows, or null when none is active. */
    val activeSession get() = sessionTracker?.session

    fun getPrefs(): SharedPreferences = get()

    fun getFeatureToggle(): PermissionHolder2 = get()

    fun setReady(ready: Boolean) {
        this.ready = ready
    }

    override fun onCreate() {
        super.onCreate()
        ListenerSetupTask(this, 0).run()
    }

    override fun onDestroy() {
        ListenerSetupTask(this, 1).run()
        super.onDestroy()
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        ListenerSetupTask(this, 2).run()
        updateBatchManager(false)
        // Access is given: the notification card's step (its Enable) is done, as enableNotificationDots marks it once the dots are ready.
        get<app.launcher.OnboardingManager>().setFlag(true, 16L)
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        ListenerSetupTask(this, 3).run()
        // No removal comes after this (access turned off): the notifications it showed leave the previews and dots.
        registry.items.forEach { onNotificationRemoved(it.statusBarNotification) }
        // Then the dots setting, turned on as it connected (applyBadge), is off again: the switches showing it read off.
        badgeSetting?.let { applyBadge(it) }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key == BATCHING_ENABLED) {
            updateBatchManager(true)
        }
        // The media player switched off or on (Features, the home-widget settings): the card goes or comes at once.
        if (key == "dralalio.launcher.key.SHOW_MEDIA_PLAYER") {
            updateMediaCard()
        }
    }

    /**
     * Keeps [batchManager] as the notification summary setting says: while it is on and the
     * listener is connected a manager holds back the batched apps' notifications ([firstSetup]: the
     * setting was just turned on, so the first batch is timed from now); once it is off the manager
     * is released (its summary cleared; a held notification comes back as its snooze ends, as
     * [BatchNotificationManager.release] lets them back early only with daily batching) and the shown ones are read again.
     */
    fun updateBatchManager(firstSetup: Boolean) {
        val enabled = connected && getPrefs().getBoolean(BATCHING_ENABLED, false)
        val manager = batchManager
        if (enabled && manager == null) {
            batchManager = BatchNotificationManager(this, firstSetup, getPrefs(), get<CoroutineScope>(), get<EventDaoProvider>(),
                get<Marker6>(), get<PermissionChecker>(), get<NotificationDao>(), get<BreakerNotifier>(), get<BreakerHost>(),
                applicationContext, getSystemService(NotificationManager::class.java), get<SummaryNotifier>())
        } else if (!enabled && manager != null) {
            batchManager = null
            manager.release(true)
            refreshState()
        }
    }

    override fun onNotificationPosted(sbn: StatusBarNotification, rankingMap: NotificationListenerService.RankingMap?) {
        if (BatchNotificationManager.isOwnNotification(sbn)) {
            // The launcher's own summary goes to the batch manager: posted, it is snoozed until
            // the batch time; posted again then, the reminder becomes the arrived summary.
            batchManager?.handleNotification(createItem(sbn, rankingMap))
            return
        }
        val item = createItem(sbn, rankingMap)
        val shown = registry.items.filter { it.statusBarNotification.key == sbn.key }
        // The batch manager takes the items it cancels or batches; the rest are shown.
        if (batchManager?.handleNotification(item) == true) {
            // An update of a shown notification taken now (held back once it can be) leaves its app's preview.
            if (registry.items.removeAll(shown)) updateBadge(sbn, emptyList(), shown)
            return
        }
        registry.items.removeAll { it.statusBarNotification.key == sbn.key }
        registry.items.add(item)
        updateBadge(sbn, listOf(item), emptyList())
        if (NotificationItem.isMediaNotification(item)) {
            updateMediaCard()
        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        val removed = registry.items.filter { it.statusBarNotification.key == sbn.key }
        registry.items.removeAll(removed)
        updateBadge(sbn, emptyList(), removed)
        if (removed.any { NotificationItem.isMediaNotification(it) }) {
            updateMediaCard()
        }
    }

    /**
     * The player card follows its session's media notification (its tap and dismissal act on it):
     * the session is picked again (a player that starts playing in a session it already had changes
     * no session of the list, but posts its notification) and handed to the home screen with the notification shown now.
     */
    private fun updateMediaCard() {
        val tracker = sessionTracker ?: return
        tracker.updateSessions(tracker.sessions)
    }

    /**
     * Tells the dots of [sbn]'s app which of its notifications were [posted] and [removed]: the
     * sources and listeners of the applied dots setting at once, else [pendingMap] keeps the
     * change for the app until the setting is applied (ListenerSetupTask replays it on connect).
     */
    private fun updateBadge(sbn: StatusBarNotification, posted: List<NotificationItem>, removed: List<NotificationItem>) {
        val target = AppTarget(sbn.packageName, sbn.user)
        val setting = badgeSetting
        if (setting == null || !setting.enabled) {
            val pending = pendingMap[target] as UpdateInfo?
            pendingMap[target] = if (pending == null) UpdateInfo(posted, removed) else UpdateInfo(pending.posted + posted, pending.removed + removed)
            return
        }
        val info = UpdateInfo(posted, removed)
        for (source in setting.sourceGroup.sources.reversed()) {
            (source as NotificationUpdateListener).onNotificationUpdated(target, info, false)
        }
        for (listener in setting.listeners.items.reversed()) {
            (listener as? NotificationUpdateListener)?.onNotificationUpdated(target, info, false)
        }
    }

    /** A feed change may show or hide apps: the shown notifications and their dots are reloaded. */
    override fun onSetsChanged(added: Set<*>?, removed: Set<*>?, changed: Set<*>?) {
        if (connected) {
            refreshState()
        }
    }

    override fun onGroupUpdated(group: FeedList?, oldItems: List<*>?, newItems: List<*>?, added: List<*>?, removed: List<*>?, force: Boolean, unchanged: Boolean) {
        if (connected && !unchanged) {
            refreshState()
        }
    }

    private fun createItem(sbn: StatusBarNotification, rankingMap: NotificationListenerService.RankingMap?): NotificationItem {
        val ranking = NotificationListenerService.Ranking()
        rankingMap?.getRanking(sbn.key, ranking)
        // Flag 0x10: a shown notification is cancelled by its key when dismissed, not through the
        // batch manager, which takes only the batched ones it makes itself (flag 8).
        return NotificationItem(this, sbn, BatchRecord(sbn, ranking), 0x10)
    }

    /** The notifications the system shows now; empty when there are none. */
    private fun loadShownNotifications(): Array<StatusBarNotification> = activeNotifications ?: emptyArray()

    /**
     * The ones the batch manager may list: those shown and those it holds back (it snoozes them, so the system shows them no more),
     * but those it let go unchanged (swiped off or opened in its list: still snoozed until it cancels them as they come back).
     */
    fun loadActiveNotifications(): Array<StatusBarNotification> {
        // A copy: the manager lets more go on the main thread while this runs on another.
        val letGo = batchManager?.pendingNotifications?.toTypedArray().orEmpty()
        return loadShownNotifications() + (snoozedNotifications ?: emptyArray())
            .filter { sbn -> letGo.none { it.statusBarNotification.key == sbn.key && it.notification.`when` == sbn.notification.`when` } }
    }

    /** Reloads the shown notifications from the ones the system has active. */
    fun refreshState() {
        val rankingMap = currentRanking
        val removed = ArrayList(registry.items)
        registry.items.clear()
        for (sbn in loadShownNotifications()) {
            if (!BatchNotificationManager.isOwnNotification(sbn)) {
                registry.items.add(createItem(sbn, rankingMap))
            }
        }
        updateMediaCard()
        // Every app that had or has notifications is told its dot anew.
        for (sbn in (removed + registry.items).map { it.statusBarNotification }.distinctBy { it.packageName to it.user }) {
            updateBadge(sbn, registry.items.filter { it.statusBarNotification.packageName == sbn.packageName && it.statusBarNotification.user == sbn.user },
                removed.filter { it.statusBarNotification.packageName == sbn.packageName && it.statusBarNotification.user == sbn.user })
        }
    }

    /** The shown notifications, only those of [packageName] when it is given. */
    suspend fun collectNotifications(packageName: String?): List<NotificationItem> = withContext(Dispatchers.Main) {
        registry.items.filter { packageName == null || it.statusBarNotification.packageName == packageName }
    }

    /** Records why [item] left and takes it off the shown notifications. */
    fun setItemState(state: Int, item: NotificationItem) {
        if (item.dismissReason == null) {
            item.dismissReason = state
            item.dismissTime = System.currentTimeMillis()
        }
        val removed = registry.items.filter { it.statusBarNotification.key == item.statusBarNotification.key }
        // A shown one taken off (held back as the summary's rules now say) leaves its app's preview.
        if (registry.items.removeAll(removed)) updateBadge(item.statusBarNotification, emptyList(), removed)
    }

    /** The shown summary of the group [item] belongs to, once [item] is its last shown child, or null. */
    fun findActive(item: NotificationItem): NotificationItem? {
        val group = item.notification.group ?: return null
        val sbn = item.statusBarNotification
        val inGroup = { other: NotificationItem ->
            other.notification.group == group && other.statusBarNotification.packageName == sbn.packageName &&
                other.statusBarNotification.user == sbn.user
        }
        // Another child still shown keeps the summary: cancelled, it would take that child out of the shade too.
        if (registry.items.any { !it.isGroupSummary && it.statusBarNotification.key != sbn.key && inGroup(it) }) return null
        return registry.items.firstOrNull { it.isGroupSummary && inGroup(it) }
    }

    /** A cancel that did not go through leaves [item] shown. */
    fun onCancelFailed(item: NotificationItem, reason: Any?) {
        item.dismissReason = null
        item.dismissTime = null
        if (registry.items.none { it.statusBarNotification.key == item.statusBarNotification.key }) {
            registry.items.add(item)
            updateBadge(item.statusBarNotification, listOf(item), emptyList())
        }
    }

    /** Turns on [setting] now that the listener is connected and keeps it for later changes. */
    fun applyBadge(setting: BadgeSetting) {
        setting.enabled = connected
        badgeSetting = setting
    }

    /**
     * A popup opened on an app's item: its notifications are reloaded so the popup shows them all, when the system shows
     * others than those shown (the reload tells the popup, whose load asks for this again).
     */
    fun onAppTarget(target: Any?) {
        val active = loadShownNotifications().filter { AppTarget(it.packageName, it.user) == target }.map { it.key }.toSet()
        if (connected && target != null && active != registry.items.filter { it.packageUser == target }.map { it.statusBarNotification.key }.toSet()) {
            refreshState()
        }
    }

    companion object {
        /** The notification summary setting (batching of the chosen apps' notifications). */
        const val BATCHING_ENABLED = "dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED"

        @JvmField var refPreserve: WeakReference<NotificationListener>? = null
        @JvmField var badgeSettingNow: BadgeSetting? = null

        /** The connected listener, or null. */
        val listener: NotificationListener? get() = refPreserve?.get()
    }
}
