package app.launcher

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.graphics.Rect
import android.os.Bundle
import android.os.Process
import android.os.UserManager
import android.util.SparseArray
import androidx.room.util.performBlocking
import dralalio.launcher.savesystem.Database
import dralalio.launcher.backup.widgets.WidgetRestoreException
import dralalio.launcher.backup.widgets.WidgetRestorer
import dralalio.launcher.shortcut.AddItemActivity
import dralalio.launcher.widget.UserCanceledWidgetCreationException
import dralalio.launcher.widget.WidgetCreationException
import java.util.concurrent.atomic.AtomicInteger
import org.koin.java.KoinJavaComponent
import shared.PackageResolver
import shared.RestoreErrorHandler

/**
 * The launcher's home widgets: its widget host, the AppWidgetManager (null on devices without
 * widgets), the restorer of widgets that lost their binding, each widget's resize bounds by id,
 * and the widgets placed on the home screen with their sizes in grid cells: the store the
 * restorer keeps re-bound widgets and those it could not restore in.
 */
class WidgetHostManager(@JvmField val context: Context) : IteratorState, PackageResolver, RestoreErrorHandler {

    @JvmField
    val appWidgetManager: AppWidgetManager? = try {
        AppWidgetManager.getInstance(context)
    } catch (e: RuntimeException) {
        null
    }

    @JvmField
    var backupHelper: WidgetRestorer? = null

    @JvmField
    val sizes = SparseArray<Rect>()

    /** The widgets on the home screen, in order. */
    @JvmField
    val widgets = ArrayList<ClassSourceRecord>()

    /** The grid rows each widget takes, by app widget id. */
    private val rowsById = SparseArray<Int>()

    private val nextRecordId = AtomicInteger(1)

    private var host: WidgetSession? = null

    @Synchronized
    fun getCurrentHost(): WidgetSession? {
        if (host == null && appWidgetManager != null) {
            host = WidgetSession(context, HOST_ID)
        }
        return host
    }

    /**
     * Creates the home widget of a provider: allocates a widget id and binds the provider to it
     * before the caller hands the id on (accepting a pin request with the id put into [options]
     * under "appWidgetId" only tells the requesting app the id: it binds nothing). It binds at once
     * where the platform allows the launcher, else, unless [bindNow] asks for that at once only or no
     * add-item screen [activity] is there to ask from, through the platform's bind dialog, which the
     * widget restorer starts from the shown activity (a declined dialog is a
     * UserCanceledWidgetCreationException). The widget is added to the home widgets.
     */
    @Throws(WidgetCreationException::class)
    suspend fun createWidget(
        info: AppWidgetProviderInfo,
        isNewStack: Boolean,
        options: Bundle?,
        bindNow: Boolean,
        activity: AddItemActivity?
    ): ClassSourceRecord {
        val manager = appWidgetManager ?: throw WidgetCreationException("AppWidgetManager not available")
        val widgetHost = getCurrentHost() ?: throw WidgetCreationException("AppWidgetHost not available")
        val appWidgetId = widgetHost.allocateAppWidgetId()
        try {
            // The launcher's own profile binds through the overload for the caller's own user.
            val bound = if (info.profile == Process.myUserHandle()) manager.bindAppWidgetIdIfAllowed(appWidgetId, info.provider, options)
                else manager.bindAppWidgetIdIfAllowed(appWidgetId, info.profile, info.provider, options)
            if (!bound && (bindNow || activity == null)) {
                throw WidgetCreationException("Not allowed to bind widget ${info.provider}")
            }
            if (!bound) try {
                (backupHelper ?: throw WidgetCreationException("No widget restorer to ask for the bind")).bindWidget(appWidgetId, info, true, manager)
            } catch (e: WidgetRestoreException) {
                throw e.cause as? UserCanceledWidgetCreationException ?: WidgetCreationException("Not allowed to bind widget ${info.provider}", e)
            }
            val label = info.loadLabel(context.packageManager) ?: info.provider.className
            val entry = ResourceEntry(
                nextRecordId.getAndIncrement(), info.provider.packageName, info.provider.className,
                0L, System.currentTimeMillis(), appWidgetId, label, null, null, 0, 0, 0
            )
            val record = ClassSourceRecord(entry, info.profile ?: Process.myUserHandle())
            synchronized(widgets) {
                widgets.add(record)
                rowsById.put(appWidgetId, rowsFor(info.minHeight))
            }
            return record
        } catch (e: Exception) {
            widgetHost.deleteAppWidgetId(appWidgetId)
            throw e
        }
    }

    /**
     * Adds the widget a widget picker bound to [appWidgetId] (AppWidgetManager.ACTION_APPWIDGET_PICK,
     * ItemActionTask 4) to the home widgets, as [createWidget] adds one; null when none is bound to it.
     */
    fun addPicked(appWidgetId: Int): ClassSourceRecord? {
        val info = appWidgetManager?.getAppWidgetInfo(appWidgetId) ?: return null
        val label = info.loadLabel(context.packageManager) ?: info.provider.className
        val entry = ResourceEntry(
            nextRecordId.getAndIncrement(), info.provider.packageName, info.provider.className,
            0L, System.currentTimeMillis(), appWidgetId, label, null, null, 0, 0, 0
        )
        val record = ClassSourceRecord(entry, info.profile ?: Process.myUserHandle())
        synchronized(widgets) {
            widgets.add(record)
            rowsById.put(appWidgetId, rowsFor(info.minHeight))
        }
        return record
    }

    /**
     * The widget picker's result for [appWidgetId]: a picked widget whose provider must be configured
     * first (ServiceLocator2.requiresConfiguration) gets its configure activity started from the shown
     * activity, as AppWidgetManager.ACTION_APPWIDGET_PICK asks of a host, and is added ([addPicked])
     * only once that returns RESULT_OK; [done] gets the added widget, or null when none was added.
     */
    fun onPickResult(resultCode: Int, appWidgetId: Int, activities: SharedViewModelImpl, done: (ClassSourceRecord?) -> Unit) {
        val info = if (resultCode == Activity.RESULT_OK) appWidgetManager?.getAppWidgetInfo(appWidgetId) else null
        if (info == null || !ServiceLocator2.requiresConfiguration(info)) return done(info?.let { addPicked(appWidgetId) })
        activities.resultCallbacks.add(ResultRequest(ItemActionTask.REQUEST_CONFIGURE_WIDGET, activities) { result ->
            done(if (result.resultCode == Activity.RESULT_OK) addPicked(appWidgetId) else null)
        })
        activities.post { ref ->
            // Through the host, as the platform refuses the launcher's own start of an activity its app does not export.
            ref.get()?.let { getCurrentHost()?.startAppWidgetConfigureActivityForResult(it, appWidgetId, 0, ItemActionTask.REQUEST_CONFIGURE_WIDGET, null) }
        }
    }

    /** Takes a widget that left the home widget's stack off the home widgets and frees its id at the host. */
    fun release(widget: ClassSourceRecord) {
        synchronized(widgets) { widgets.removeAll { it.appWidgetId == widget.appWidgetId } }
        getCurrentHost()?.deleteAppWidgetId(widget.appWidgetId)
    }

    /** The grid rows a height in pixels takes. */
    private fun rowsFor(heightPx: Int): Int {
        val cell = cellHeightPx()
        return ((heightPx + cell - 1) / cell).coerceIn(1, MAX_ROWS)
    }

    /** The height in pixels of [rows] grid rows, kept within one row and the span's most. */
    fun toPixels(rows: Int, span: Span): Float = (rows.coerceIn(1, span.maxRows) * cellHeightPx()).toFloat()

    private fun cellHeightPx(): Int = (CELL_HEIGHT_DP * context.resources.displayMetrics.density).toInt().coerceAtLeast(1)

    /**
     * Where the widget sits: the rows it takes now and the most it may grow to.
     */
    fun getPlacement(widget: ClassSourceRecord): Placement {
        val rows = synchronized(widgets) { rowsById.get(widget.appWidgetId) } ?: 1
        val info = appWidgetManager?.getAppWidgetInfo(widget.appWidgetId)
        val maxRows = if (info != null && FeatureFlags.isAtLeastS && info.maxResizeHeight > 0) rowsFor(info.maxResizeHeight) else MAX_ROWS
        return Placement(widget, Span(rows, maxOf(rows, maxRows)))
    }

    /**
     * Whether the home screen has the rows the placement needs beside the other home widgets (its
     * own widget is among them once created, and counts once, as the placement).
     */
    fun hasRoomFor(placement: Placement): Boolean = usedRows(placement.widget) + placement.span.rows <= MAX_HOME_ROWS

    private fun usedRows(except: ClassSourceRecord): Int = synchronized(widgets) {
        widgets.filter { it.appWidgetId != except.appWidgetId }.sumOf { rowsById.get(it.appWidgetId) ?: 1 }
    }

    /**
     * Shrinks the given widgets, the largest first, one row at a time, until [fits] holds or none
     * can shrink further.
     */
    fun freeSpace(shrinkable: List<ClassSourceRecord>, fits: () -> Boolean) {
        while (!fits()) {
            val largest = synchronized(widgets) {
                shrinkable.filter { (rowsById.get(it.appWidgetId) ?: 1) > 1 }
                    .maxByOrNull { rowsById.get(it.appWidgetId) ?: 1 }
            } ?: return
            synchronized(widgets) {
                rowsById.put(largest.appWidgetId, (rowsById.get(largest.appWidgetId) ?: 1) - 1)
            }
        }
    }

    /**
     * Gives the widget [rows] grid rows and returns it.
     */
    fun updateWidget(widget: ClassSourceRecord, rows: Int): ClassSourceRecord {
        synchronized(widgets) { rowsById.put(widget.appWidgetId, rows.coerceIn(1, MAX_ROWS)) }
        return widget
    }

    /**
     * Puts the widget [block] returns in place of the home widget with its record id (its rows
     * move to its bound id), in the home widget's stack too, and builds the home list again.
     */
    override suspend fun runTransaction(kind: Int, block: () -> ClassSourceRecord): ClassSourceRecord {
        val widget = block()
        synchronized(widgets) {
            val index = widgets.indexOf(widget)
            if (index >= 0) {
                rowsById.put(widget.appWidgetId, rowsById.get(widgets[index].appWidgetId))
                widgets[index] = widget
            }
        }
        KoinJavaComponent.get<WidgetCreator>(WidgetCreator::class.java).widgetConfig.replace(widget)
        val navigator = KoinJavaComponent.get<ScreenNavigator>(ScreenNavigator::class.java)
        navigator.rootScreen?.let { home -> navigator.mainHandler.post { home.loadApps() } }
        return widget
    }

    /**
     * Keeps the home widget's [stack] as the Widget rows the next start reads back ([restore]): each
     * widget's row with its rows in the height column and its profile's serial as its user; rows of
     * popup widgets stay. Written in order, one change after the other, off the main thread.
     */
    fun store(database: Database, stack: List<ClassSourceRecord>) {
        val rows = synchronized(widgets) { stack.map { rowsById.get(it.appWidgetId) ?: 1 } }
        val users = context.getSystemService(UserManager::class.java)
        database.transactionExecutor.execute {
            performBlocking(database, false, true) { connection ->
                connection.prepare("DELETE FROM Widget WHERE (flags & ?) = 0").use { it.bindLong(1, ClassSourceRecord.FLAG_POPUP.toLong()); it.step() }
                stack.forEachIndexed { i, widget ->
                    connection.prepare("INSERT OR REPLACE INTO Widget (id, package_name, class_name, user, time_stamp, widget_id, width, height, alignment, label, normalized_label, flags) VALUES (?, ?, ?, ?, ?, ?, 0, ?, 0, ?, ?, ?)").use {
                        val entry = widget.getEntry()
                        it.bindLong(1, entry.flagsA.toLong()); it.bindText(2, entry.nameKey); it.bindText(3, entry.resourceType)
                        it.bindLong(4, users.getSerialNumberForUser(widget.app.user ?: Process.myUserHandle())); it.bindLong(5, entry.lastUpdated)
                        it.bindLong(6, widget.appWidgetId.toLong()); it.bindLong(7, rows[i].toLong()); it.bindText(8, widget.label.toString())
                        it.bindText(9, widget.label.toString()); it.bindLong(10, widget.flags.toLong()); it.step()
                    }
                }
            }
        }
    }

    /** The home widgets the start read (the Widget rows [entries], in id order), in order, each again at its stored rows. */
    fun restore(entries: List<ResourceEntry>): List<ClassSourceRecord> {
        val users = context.getSystemService(UserManager::class.java)
        val stack = ArrayList<ClassSourceRecord>()
        for (entry in entries) {
            val widget = ClassSourceRecord(entry, users.getUserForSerialNumber(entry.firstUpdated) ?: Process.myUserHandle())
            if (widget.isPopup()) continue
            synchronized(widgets) {
                widgets.add(widget)
                rowsById.put(widget.appWidgetId, entry.widthPx.coerceIn(1, MAX_ROWS))
            }
            nextRecordId.updateAndGet { maxOf(it, entry.flagsA + 1) }
            stack.add(widget)
        }
        return stack
    }

    override fun findActivities(app: AppTarget, includeDisabled: Boolean): List<LauncherActivityInfo> =
        context.getSystemService(LauncherApps::class.java).getActivityList(app.packageName, app.user)

    /** A widget's size in grid rows, now and at most. */
    class Span(@JvmField val rows: Int, @JvmField val maxRows: Int)

    class Placement(@JvmField val widget: ClassSourceRecord, @JvmField val span: Span)

    companion object {
        /** The id of the launcher's AppWidgetHost; widget ids are allocated under it. */
        const val HOST_ID = 1024

        private const val CELL_HEIGHT_DP = 70
        private const val MAX_ROWS = 6
        private const val MAX_HOME_ROWS = 8

        /**
         * Shows the widget record in the holder's view.
         */
        @JvmStatic
        fun showWidget(view: WidgetView, record: ClassSourceRecord, holder: WidgetViewHolder) {
            holder.item = record
            view.bindItem(record, null)
            view.applyPadding()
        }
    }
}
