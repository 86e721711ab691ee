package app.launcher

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.pm.PackageManager
import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/** What a navigator screen is built from (the host's services), as the widget screen names it. */
typealias NavigationArgs = NodeDependencies

/** The owner of the back-press dispatcher, as the widget screen names it. */
typealias BackHandler = BackDispatcherOwner

/** The app-wide settings, as the widget screen names them. */
typealias SettingsSync = AppSettings

/** The launcher model, whose listeners are told of package changes, as the widget screen names it. */
typealias DispatchProvider = MarkerInterface2

typealias DispatchProviderImpl = LauncherModel

/** What the widget screen resolves to: its rows and the scroll-bar sections ([ItemPage]). */
typealias WidgetPreviewData = ItemPage

/** The launcher model's listeners of package changes (told by ResultCollector.commit). */
val LauncherModel.mainHandler: CallbackList
    get() = scheduler

/**
 * Told which packages had apps added, changed or removed; as a [ProfileChangeListener] of the
 * launcher model it hears of every committed change, and a reload of all apps counts as a change
 * of none in particular.
 */
interface PackageListener : ProfileChangeListener {
    fun onPackagesChanged(packagesAdded: MutableSet<String>, packagesModified: MutableSet<String>, packagesDeleted: MutableSet<String>)

    override fun onPackagesUpdated(updated: Set<AppItem>, removed: Set<AppItem>, added: Set<AppItem>) =
        onPackagesChanged(added.packageNames(), updated.packageNames(), removed.packageNames())

    override fun refreshAll(force: Boolean, silent: Boolean) = onPackagesChanged(HashSet(), HashSet(), HashSet())
}

private fun Set<AppItem>.packageNames(): MutableSet<String> = mapTo(HashSet()) { it.itemInfo.packageName }

/**
 * A navigator screen with a title at its top ([titleRes], shown first as [initialTitle]), a retry
 * after a failed load and back handling of its own.
 */
interface TitledScreen {
    val titleRes: Int

    val initialTitle: HeaderItem

    fun onRetry()

    /** By default back goes to the parent screen, or else to the root (as ScopedNode.navigateBack). */
    fun onBackPressed(): Boolean = (this as ScopedNode).run { parent?.let { getNavigator().setScreen(it) } ?: getNavigator().navigateToRoot() }
}

/** The scope a screen's work runs in while it is attached. */
val ScopedNode.taskScope: CoroutineScope
    get() = checkNotNull(scopeJob) { "$this is not attached" }

/** The list the current screen's rows show in (the navigator's). */
val ScopedNode.adapter: ScreenNavigator
    get() = getNavigator()

/** The rows the list shows; new ones replace them all at once. */
var ScreenNavigator.allItems: List<Any?>
    get() = screenStore.items as List<Any?>
    set(value) = setItems(value, true)

/** Runs [block] on [dispatcher] and hands back its result, or what it threw, as a [Result]. */
suspend fun <T> Context.withResultBackground(dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> T): Result<T> =
    withContext(dispatcher) {
        try {
            Result.success(block())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

/** The widgets of the stack, front first. */
fun WidgetConfig2.widgetSets(): List<ClassSourceRecord> = widgets

/** A widget is needed unless the creator's own stack holds it already. */
fun WidgetCreator.isWidgetNeeded(widget: ClassSourceRecord): Boolean = widget !in widgetConfig.widgets

/** The widget screen's rows ([widgets]) and the sections of their apps. */
class WidgetEntries(@JvmField val widgets: List<Any?>, private val sections: List<CategoryItem>) {
    /** The rows the home scroll presenter shows for the screen: a section per app. */
    fun extras(): List<Any?> = sections
}

/**
 * Lists [widgets] whose provider is installed (in the widget's profile), per app: a header, then
 * a row per widget; the apps are also the sections.
 */
fun ScopedNode.loadWidgetEntries(widgets: List<ClassSourceRecord>): WidgetEntries {
    val manager = AppWidgetManager.getInstance(context)
    val rows = ArrayList<Any?>()
    val sections = ArrayList<CategoryItem>()
    for ((packageName, group) in widgets.groupBy { it.componentInfo.componentName.packageName }) {
        val found = group.mapNotNull { widget ->
            manager.getInstalledProvidersForProfile(widget.componentInfo.user)
                .firstOrNull { it.provider == widget.componentInfo.componentName }
                ?.let { WidgetEntryRow(widget, LoadContext(it, context, widget)) }
        }
        if (found.isEmpty()) continue
        val appLabel = try {
            context.packageManager.run { getApplicationLabel(getApplicationInfo(packageName, 0)).toString() }
        } catch (e: PackageManager.NameNotFoundException) {
            packageName
        }
        val section = CategoryItem(title = appLabel)
        sections += section
        rows += HeaderEntry(section)
        rows.addAll(found)
    }
    return WidgetEntries(rows, sections)
}

/** A widget's row: its app's icon, then the widget's label and its size in cells. */
class WidgetEntryRow(widget: ClassSourceRecord, @JvmField val info: LoadContext) : BaseAppListItem(0, widget) {
    override fun bindContent(iconSource: IconSource) {
        val view = iconSource.itemView
        view.findViewById<ImageView>(R.id.icon_image_view)?.setImageDrawable(app.cachedIcon)
        view.findViewById<TextView>(R.id.header_text_view)?.text = "${info.label} (${info.rowsInfo})"
    }
}
