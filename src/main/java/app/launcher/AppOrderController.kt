package app.launcher

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * A navigator screen that edits which apps a feed holds ([selection], e.g. the usage breaker's
 * leisure apps in [UsageBreakerFragment]), grouped under its [categories]; [categoryCount] is how
 * many categories the subclass shows. The subclass says which apps may be picked ([shouldBlock])
 * and which it suggests ([filterBlockedApps]); its view and back hooks wrap the screen's own.
 * Its rows: each category's header and its description, then the installed apps that may be picked (the launcher
 * model's app slots), the suggested ones first, each checked while [selection] holds it.
 */
abstract class AppOrderController(
    @JvmField val selection: FeedList,
    @JvmField val categoryCount: Int,
    host: NodeDependencies,
) : ScopedTask(host, Destination.EDIT_FEED, null, false, null, 0x1C) {

    abstract val categories: List<CategoryItem>

    /** The apps the feed holds now. */
    val selectedItems: List<*>
        get() = selection.items

    override fun attachView(hostingView: View) = onViewCreated(hostingView)

    open fun onViewCreated(view: View) = super.attachView(view)

    override fun navigateBack(): Boolean = onBackPressed()

    open fun onBackPressed(): Boolean = super.navigateBack()

    abstract fun shouldBlock(item: AppItem): Boolean

    abstract suspend fun filterBlockedApps(apps: ArrayList<AppItem>): List<AppItem>

    override suspend fun resolveValue(): Any? {
        val apps = (KoinJavaComponent.get(MarkerInterface2::class.java) as LauncherModel).nonSpecialSlots
            .filterIsInstance<AppItem>().filter { shouldBlock(it) }.sortedWith(AppItem.LEVEL_SEVENTEEN)
        val suggested = filterBlockedApps(ArrayList(apps))
        val ordered = (suggested + apps).distinct()
        // Each category's header, with what picking from it does under it (e.g. "Apps you use to pass the time").
        val rows = categories.flatMap { listOfNotNull(HeaderEntry(it), it.description?.let { text -> ContentItem(TextContent(text, Gravity.START)) }) } +
            ordered.map { AppPickRow(it, it in selectedItems, selection, it !in suggested) }
        return ItemPage(rows, ItemSource.emptyItems)
    }
}

/** An app row of the selection screen: its icon and name, checked while picked; a tap picks or unpicks it and shows it at once. */
class AppPickRow @JvmOverloads constructor(app: AppItem, private var picked: Boolean, private val selection: FeedList, private val lettered: Boolean = true) :
    BaseAppListItem(0, app), ClickableItem {

    /** A suggested app's row over the alphabetical rest is under no letter of the side alphabet, as the home list's suggestions. */
    override fun getDefaultType(): SizeSpec? = if (lettered) super.getDefaultType() else null

    override fun bindContent(iconSource: IconSource) {
        val view = iconSource.itemView
        // As loaded, or loaded now (an app the home list does not show, a hidden one, has none after an icon pack change).
        view.findViewById<ImageView>(R.id.icon_image_view)?.let { HomeRowIcons.show(app, it) }
        view.findViewById<TextView>(R.id.header_text_view)?.apply {
            text = app.label
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (picked) R.drawable.ic_ip_act_check_circle else 0, 0)
        }
    }

    override fun onItemClick(screen: Any?, holder: IconSource, view: View) {
        if (picked) selection.remove(app) else selection.add(app)
        picked = !picked
        bindContent(holder)
    }
}

/**
 * What the usage breaker's leisure-app screen does to the home list (the screen's store) when back
 * takes it to the settings (UsageBreakerFragment.onBackPressed): the list goes back to its root
 * screen, as leaving the settings by Escape does (ScreenNavigator.executeDbOperation).
 */
internal fun HomeScrollPresenter.reset() {
    // The activities shown are not told to bring the home back (setScreen's launchHome): the home, singleTask, would
    // close the settings just opened over it.
    val shown = ArrayList(layout.listeners)
    layout.listeners.clear()
    try {
        layout.navigateToRoot()
    } finally {
        layout.listeners.addAll(shown)
    }
}

/** The home list's own coroutine scope (its root screen's, which the list's screens start theirs in). */
internal fun HomeScrollPresenter.launch(block: suspend CoroutineScope.() -> Unit): Job =
    layout.rootScreen!!.scope.launch(block = block)
