package app.launcher

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A navigator screen that edits which apps a feed holds ([selection], e.g. the usage breaker's
 * leisure apps in [UsageBreakerFragment]), grouped under its [categories]; [categoryCount] is how
 * many categories the subclass shows. The subclass says which apps may be picked ([shouldBlock])
 * and which it suggests ([filterBlockedApps]); its view and back hooks wrap the screen's own.
 * The screen's rows (the apps with their pick state) are not in these sources.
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

    override suspend fun resolveValue(): Any? =
        throw UnsupportedOperationException("The app selection screen's rows are not in these sources")
}

/**
 * What the usage breaker's leisure-app screen does to the home list (the screen's store) when back
 * takes it to the settings (UsageBreakerFragment.onBackPressed): the list goes back to its root
 * screen, as leaving the settings by Escape does (ScreenNavigator.executeDbOperation).
 */
internal fun HomeScrollPresenter.reset() {
    layout.navigateToRoot()
}

/** The home list's own coroutine scope (its root screen's, which the list's screens start theirs in). */
internal fun HomeScrollPresenter.launch(block: suspend CoroutineScope.() -> Unit): Job =
    layout.rootScreen!!.scope.launch(block = block)
