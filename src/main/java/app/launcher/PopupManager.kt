/*
 * Drives the popup for one anchor item. It loads popup entries for the selected item, turns the
 * item collection into row models, and pushes both into PopupState through dispatchUpdate or bind.
 * showPopup does the first setup: it fetches the feed group on a background dispatcher, loads
 * items and entries, binds the models and then waits on the activity's launch flag. loadAndApply
 * and showPopups refresh the popup later, but once forceShow is set they render the single
 * notification held in pendingPopup instead. onAttach registers with the event bus so group
 * changes reach onGroupUpdated, and onDetach unregisters.
 */
package app.launcher

import android.graphics.Point
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.backup.widgets.WidgetRestorer
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class PopupManager(
    val host: PopupHost,
    @JvmField val context: AppItem,
    val anchorPoint: Point,
    private val isHomeScreen: Boolean,
    private val isSearchMode: Boolean,
    itemHost: ItemHost,
    private val preferences: ResourceLoader,
    @JvmField val itemRegistry: DeviceStateProvider,
    private val dispatcher: PopupHost.EntryLoader,
    private val config: ComponentBundle2,
    private val viewState: BindingPair,
    private val pageSpec: PageSpec,
    private val cardFactory: FirstValue,
    @JvmField val eventBus: EventDaoProvider,
    private val coroutineScope: CoroutineScope,
    surveyStep: SurveyStepNine,
    binder: RowBinder,
    owner: IteratorState
) : CoroutineImpl(), BatchGroupListener, PopupCallbacks {
    /**
     * Starts as the anchor item. While it still equals context, loadAndApply asks for
     * LoadOptions(2); otherwise it asks for LoadOptions(3) with the item's index in items.
     */
    @JvmField var selectedView: AppItem = context
    /**
     * Set only by requestPopup; after that, loadAndApply always takes the processPendingPopup
     * path.
     */
    var forceShow: Boolean = false
    var attached: Boolean = true
    /**
     * Highest priority in the group's notification list, recomputed by each createPopupModel call
     * whose list is not empty.
     */
    var maxPriority: Int = 0
    val popupState = PopupState(context, binder, preferences, itemHost, surveyStep)
    override var currentPopup: ClassSourceRecord? = null
    var hasPendingRefresh: Boolean = false
    /**
     * The constructor requires owner to be a WidgetHostManager, otherwise this cast throws
     * ClassCastException.
     */
    private val backupWidgets: WidgetRestorer? =
        (owner as WidgetHostManager).backupHelper
    /**
     * Set by showPopup; onGroupUpdated compares incoming groups against it.
     */
    var pendingGroup: FeedList? = null
    val isRefreshing = MutableLiveData<Boolean>(false)

    /**
     * Replaced in showPopup; buildItemModels maps over it and loadAndApply looks up selectedView's
     * index in it.
     */
    var items: Collection<out AppItem> = emptyList()

    /**
     * While this holds a value, requestPopup refuses to start another popup.
     */
    val pendingPopup = MutableLiveData<PendingPopup?>()

    suspend fun applyItems(
        view: RecyclerView?,
        entries: List<PopupEntry>,
        forceRefresh: Boolean
    ) {
        // A forced refresh rebuilds every item model and sends it with code 2; otherwise only the
        // entries go out, with code 6 and null models.
        if (forceRefresh) {
            PopupState.dispatchUpdate(
                popupState,
                view,
                null,
                buildItemModels(),
                entries,
                2
            )
        } else {
            PopupState.dispatchUpdate(
                popupState,
                view,
                null,
                null,
                entries,
                6
            )
        }

        // Exactly one entry makes its source popup the pending one; zero or several entries clear
        // it. Passing true also prunes host.lastPopup.
        setPopupState(
            if (entries.size == 1) {
                entries.first().source.popup
            } else {
                null
            },
            refreshImmediately = true
        )
        val hasMatch = entries.any { popupEntry ->
            popupEntry.isVisible
        }
        isRefreshing.value = hasMatch

        // The listener is notified only while the flag is off, and the safe call skips it when no
        // listener is set.
        if (!FeatureFlags.enabled) {
            NotificationListener.listener?.onAppTarget(context.itemInfo)
        }

    }

    /**
     * Children are marked dismissed only when the group's own item exists and is not yet
     * dismissed. Any exception is logged and swallowed, so callers continue.
     */
    fun markItemsDismissed() {
        try {
            val group = itemRegistry?.lookup(context.itemInfo);
            if (group?.item?.dismissed == false) {
                group.children.forEach { child ->
                    child?.dismissed = true
                }
            }
        } catch (ex: java.lang.Exception) {
            ErrorLogger.log(ex)
        }
    }

    fun buildItemModels(): ArrayList<ItemModel> {
        // Example: items [A, B] with A selected and a registry record only for B. A becomes a
        // plain ItemModel at index 0, and B becomes a BadgedItemModel at index 1 with isSelected
        // false. Extras are turned off in search mode and for SearchItem rows.
        return items.mapIndexed { index, item ->
            val record = itemRegistry?.itemFor(item)
            val isSelected = item == selectedView;
            val showExtras = !isSearchMode && item !is SearchItem;
            if (record != null)
                BadgedItemModel(
                    context,
                    item,
                    record,
                    index,
                    showExtras,
                    isSelected,
                    host,
                    viewState.first,
                    viewState.second
                )
            else
                ItemModel(
                    context,
                    item,
                    index,
                    showExtras,
                    cardFactory
                );
        }.toMutableList() as ArrayList<ItemModel>;
    }

    suspend fun loadAndApply(
        view: RecyclerView,
        forceRefresh: Boolean
    ) {
        if (forceShow) {
            processPendingPopup()
            return
        }

        val options = if (selectedView == context) {
            LoadOptions(2)
        } else {
            LoadOptions(3, items.indexOf(selectedView))
        }

        val list = dispatcher.load(selectedView, options)
        // An empty result hides the host only if popupState has pending work, is not blocked and
        // the call is not forced. Otherwise applyItems still runs with the empty list, which
        // clears pendingPopup and sets isRefreshing to false.
        if (list.isEmpty()) {
            val pending = popupState.pending

            if (!pending.isEmpty() && !popupState.isBlocked() && !forceRefresh) {
                this.host.hideHost()
                return;
            }
        }

        applyItems(view, list, forceRefresh)
    }

    suspend fun processPendingPopup() {
        val pending = pendingPopup.value

        // With nothing pending, or no live notification that matches it, the host is hidden rather
        // than showing a stale popup.
        if (pending == null) {
            host.hideHost()
            return
        } else {
            val sbnHandle = pending.item

            // A child matches by identity, or when both keyHash and the status bar notification
            // key are equal. The first match wins.
            val item = itemRegistry?.lookup(sbnHandle.packageUser)?.children?.firstOrNull { notificationItem ->
                sbnHandle === notificationItem || (
                    sbnHandle.keyHash == notificationItem.keyHash &&
                        sbnHandle.statusBarNotification.key == notificationItem.statusBarNotification.key
                )
            }

            if (item == null) {
                host.hideHost()
                return
            } else {
                // Popup data is loaded on the Default dispatcher; the adapter and LiveData updates
                // that follow happen back on the caller's context.
                val result = withContext(Dispatchers.Default) {
                    DefaultNotificationLoader.loadPopupData(item, DeviceLocks.none)
                }

                val popup = result.popup
                // The adapter gets the one-entry list only when the loaded result carries a popup.
                // setPopupState below stores that popup, possibly null, without pruning lastPopup.
                if (popup != null) {
                    val loadConfig = LoadOptions(2)
                    val entries = arrayOf<ListItem3>(
                        PopupEntry(
                            notificationId = item,
                            packageId = context,
                            popup = result,
                            loadOptions = loadConfig,
                            allowReply = true,
                            allowDismiss = true,
                            parentViewId = config.parentInfo,
                            childCount = config.adActionParams,
                            iconPackage = config.icon,
                            positionInfo = config.providerInfo
                        )
                    )
                    val adapter = popupState.adapter
                    adapter.prepare()
                    // copy into an array of the adapter's element type
                    val copy = java.lang.reflect.Array.newInstance(adapter.itemType, 1) as Array<Any?>
                    System.arraycopy(entries, 0, copy, 0, 1)
                    adapter.update(copy)
                    isRefreshing.value = false

                }

                setPopupState(popup, false)
            }

        }
    }

    override fun onGroupUpdated(
        event: FeedList,
        postedItems: List<*>,
        removedItems: List<*>,
        updatedItems: List<*>,
        removedIds: List<*>,
        isInitialLoad: Boolean, isUserAction: Boolean
    ) {
        // An update for the group captured by showPopup only rebuilds the single-popup model and
        // dispatches it with code 12.
        if (event.equals(this.pendingGroup)) {
            val model = createPopupModel(pendingGroup!!, false)
            PopupState.dispatchUpdate(popupState, null, model, null, null, 12)
            return
        }
        // Any other group of subtype 1 whose type matches the anchor's key type starts a
        // background task on coroutineScope.
        if (event.subtype == 1 && event.type == context.itemKey.type) {
            coroutineScope.launch(block = SuspendTask(this, null, 21) as suspend CoroutineScope.() -> Unit);
        }


    }

    fun createPopupModel(group: FeedList, isGroup: Boolean): ListItem3? {
        val list = group.items as List<NotificationInfo>
        // With an empty list no model is built and maxPriority keeps its previous value.
        if (list.isEmpty()) {
            return null;
        }
        maxPriority = list.maxOf { entry ->
            entry.priority
        };

        // showPopup passes !isHomeScreen here, so the home screen gets the single model, with this
        // manager as dismiss handler, and other screens get the grouped model.
        if (!isGroup) {
            return SinglePopupModel(
                popupItem = context,
                groupItems = list,
                dismissHandler = this,
                popupCallbacks = this,
                widgetRestorer = backupWidgets
            )
        } else {
            return GroupPopupModel(
                anchorItem = context,
                items = list,
                cardFactory = cardFactory,
                popupCallbacks = this
            )
        }

    }

    /**
     * Entries are loaded and applied before the registry group is marked dismissed.
     */
    suspend fun showPopups(view: RecyclerView) {
        loadAndApply(view, false)
        markItemsDismissed()
    }
    override fun onDetach() {
        attached = false
        eventBus.unregister(this)
    }
    override fun onAttach() {
        eventBus.register(this)
    }
    override fun onSetsChanged(
        added: Set<*>,
        removed: Set<*>,
        changed: Set<*>
    ) { }

    override suspend fun resolve(scope: CoroutineScope2): Any? = showPopup(scope)

    override suspend fun showPopup(activity: CoroutineScope2): AdapterHolder {
        // Any other scope type fails fast before any state is touched.
        if (activity !is HomeActivity) {
            throw IllegalArgumentException("Popups can only be shown on the HomeActivity")
        }

        // checkNotNull throws IllegalStateException if the background block yields no group,
        // leaving items and entries unloaded.
        pendingGroup = checkNotNull(withContext(Dispatchers.Default, LauncherCoroutine(this, null, 3) as suspend CoroutineScope.() -> FeedList?))

        items = host.itemSource.loadItems(context)
        val list = this.host.loader.load(context, LoadOptions(2));

        // forceRefresh is false here, so no models are dispatched yet; the full model list reaches
        // popupState through bind below.
        applyItems(null, list, false)
        markItemsDismissed()

        val group = pendingGroup!!
        val model = createPopupModel(group, !isHomeScreen);
        val models = buildItemModels();

        this.popupState.bind(model, models, list);

        val launchState = activity.launchState
        // poll every 100 ms until the flag is cleared
        while (launchState.ready) {
            delay(100)
        }

        // Returned only after the launch flag has cleared, so the holder is never built while the
        // activity is still launching.
        return AdapterHolder(
            activity = activity,
            refresher = this,
            replyStatusDisplay = this.host,
            widgetApplier = preferences,
            notificationWidgetUpdater = launchState,
            transaction = pageSpec.client,
            featureFlagsState = pageSpec.activityHost,
            deviceStateProvider = pageSpec.deviceState,
            widgetHolder = pageSpec.iteratorState
        )
    }

    /**
     * Returns false and changes nothing while a popup is already pending. Otherwise it stores the
     * item and sets forceShow, so loadAndApply renders that item through processPendingPopup.
     */
    suspend fun requestPopup(view: RecyclerView, item: PendingPopup): Boolean {
        if (pendingPopup.value != null)
            return false
        forceShow = true
        setPopupState(item, refreshImmediately = true)
        loadAndApply(view, false)
        return true
    }

    /**
     * Example: a lastPopup stamped 300000 ms ago for the same target survives, while one stamped
     * 700000 ms ago is cleared. A context that is not an AppItem2 always clears it.
     */
    fun setPopupState(
        pending: PendingPopup?,
        refreshImmediately: Boolean
    ) {
        if (refreshImmediately) {
            val lastPopup = host.lastPopup
            // the remembered popup is kept for at most ten minutes and only for the same target
            if (lastPopup != null && System.currentTimeMillis() - lastPopup.timestamp < 600000L) {
                if (context !is AppItem2 || lastPopup.target != context.itemInfo) {
                    host.lastPopup = null
                }
            } else {
                host.lastPopup = null
            }
        }

        // The new pending value is stored whether or not lastPopup was pruned.
        pendingPopup.value = pending
    }
}
