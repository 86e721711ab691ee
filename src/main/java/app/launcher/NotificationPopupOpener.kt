package app.launcher

import android.graphics.Point
import android.view.View
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent.get

/**
 * Opens an app's notification popup (PopupManager) beside the home row's notification preview:
 * its entries are the app's notifications, each read with its reply action, and the reply field
 * stands while the popup lists one notification that can be answered.
 */
class NotificationPopupOpener(private val notifications: DeviceStateProvider) {
    /** The home screen's side of the popups: a popup lists the app itself and its notifications. */
    @JvmField
    val host = PopupHost({ item -> listOf(item) }, { item, options -> entries(item, options) })

    /** The app's notifications as popup entries, as PopupManager reads a pending reply's one. */
    fun entries(item: AppItem, options: LoadOptions): List<PopupEntry> {
        val config = get<ComponentBundle2>(ComponentBundle2::class.java)
        val group = notifications.lookup(item.itemInfo) ?: return emptyList()
        // A group's summary heads its shown notifications and is no entry beside them (as the batched
        // section leaves it out): listed, it would also count against the reply field of a lone one.
        val groupsShown = group.children.filter { !it.isGroupSummary }.map { it.statusBarNotification.groupKey }
        return group.children.filter { !it.isGroupSummary || it.statusBarNotification.groupKey !in groupsShown }.map { notification ->
            PopupEntry(
                notificationId = notification,
                packageId = item,
                popup = DefaultNotificationLoader.loadPopupData(notification, DeviceLocks.none),
                loadOptions = options,
                allowReply = true,
                allowDismiss = true,
                parentViewId = config.parentInfo,
                childCount = config.adActionParams,
                iconPackage = config.icon,
                positionInfo = config.providerInfo
            )
        }
    }

    /** Shows [item]'s popup on the home screen [anchor] is in, anchored at the anchor's centre. */
    fun open(item: AppItem, anchor: View, itemHost: ItemHost) {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        // On the home's root, where the popup stands: a status bar the home shows puts it below the screen's top.
        val root = IntArray(2).also { (anchor.context as CoroutineScope2).rootView.getLocationOnScreen(it) }
        val manager = PopupManager(
            host, item, Point(location[0] - root[0] + anchor.width / 2, location[1] - root[1] + anchor.height / 2),
            true, false, itemHost, get(ResourceLoader::class.java), notifications, host.loader,
            get(ComponentBundle2::class.java), BindingPair(get(FirstValue::class.java), notifications),
            PageSpec(get(ApiClient2::class.java), FeatureState(FeatureFlags.enabled, false), notifications, get(IteratorState::class.java)),
            get(FirstValue::class.java), get(EventDaoProvider::class.java), get(CoroutineScope::class.java),
            get(SurveyStepNine::class.java), object : RowBinder {}, get(IteratorState::class.java)
        )
        val screen = anchor.context as CoroutineScope2
        get<AppCompatHost>(AppCompatHost::class.java).launch { host.current = manager.showPopup(screen) }
    }
}
