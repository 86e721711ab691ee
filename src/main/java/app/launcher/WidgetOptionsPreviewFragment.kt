/*
 * Lists widgets to pick from, loading entries from dataSource's widget sets on the IO dispatcher.
 * flushPending registers this screen as a package listener on the main handler and starts a load,
 * and onStop removes the listener. Each reload loads only the sets that widgetCreator needs, puts
 * the widgets into the adapter and passes the extras sections to launchUpdate. Load failures go to
 * errorHandler.
 */
package app.launcher

import android.widget.Toast
import dralalio.launcher.R
import dralalio.launcher.settings.SettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class WidgetOptionsPreviewFragment(
    private val dataSource: WidgetConfig2,
    private val scope: ScopedNode,
    private val hasSettings: Boolean,
    private val widgetCreator: WidgetCreator,
    private val backDispatcher: BackHandler,
    private val settingsSync: SettingsSync,
    route: NavigationArgs,
    private val profileAppsPresenter: ProfileAppsPresenter,
    private val settings: DispatchProvider,
    private val errorHandler: ErrorHandlerHost,
    private val markers: MarkerInterface2
) : ScopedTask(route, Destination.WIDGET_PREVIEW, null, false, null, 0x1C), PackageListener, TitledScreen {

    companion object
    ; // ends the companion, so the override below is not taken for its name

    override val titleRes: Int = R.string.app_options_select_widget

    override val initialTitle = HeaderItem(context.getText(R.string.app_options_select_widget), 1, false)

    var appTarget: AppTarget? = null

    init {
        // Return value is not used.
        context.packageManager
    }

    var widgets: List<Any> = emptyList()

    val suggestionItem = CategoryItem(R.drawable.ic_ip_act_suggestion, context.getString(R.string.add_favorites_suggestions_title))

    override fun onPackagesChanged(
        packagesAdded: MutableSet<String>,
        packagesModified: MutableSet<String>,
        packagesDeleted: MutableSet<String>
    ) {
        // The no-argument launchUpdate runs at once, and reloadWidgets then loads asynchronously
        // on taskScope.
        launchUpdate()
        reloadWidgets()
    }

    override fun onStop() {
        super.onStop()

        (settings as DispatchProviderImpl).mainHandler.removeListener(this)
    }

    override fun onRetry() {
        reloadWidgets()
    }

    /**
     * Unlike reloadWidgets, this loads every widget set without the isWidgetNeeded filter. An
     * empty result shows an error toast but still returns the empty data.
     */
    override suspend fun resolveValue(): WidgetPreviewData {
        val result = withContext(Dispatchers.IO) {
            scope.loadWidgetEntries(dataSource.widgetSets())
        }
        if (result.widgets.isEmpty()) {
            Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show()
        }

        return WidgetPreviewData(result.widgets, result.extras())
    }

    override fun flushPending() {
        super.flushPending()

        (settings as DispatchProviderImpl).mainHandler.addListener(this)

        // Because the listener is registered before the load starts, package changes during the
        // load also start reloads.
        reloadWidgets()
    }

    private fun reloadWidgets() {
        taskScope.launch {
            context.withResultBackground(Dispatchers.IO) {
                // The fold yields result.extras() on success, or whatever report returns on
                // failure, and either value goes to launchUpdate(extras).
                scope.loadWidgetEntries(dataSource.widgetSets().filter { widgetCreator.isWidgetNeeded(it) })
            }.fold(
                onSuccess = { result ->
                    adapter.allItems = result.widgets

                    result.extras()
                }, onFailure = { throwable ->
                    errorHandler.report(null, throwable)
                }).let { extras -> launchUpdate(extras) }
        }
    }

    /** Shows freshly loaded sections ([extras], a list) at once; after a failed load the whole screen loads again. */
    private fun launchUpdate(extras: Any) = if (extras is List<*>) { pendingEvents = extras; syncState() } else launchUpdate()

    /** The navigator's back press goes through [onBackPressed]. */
    override fun navigateBack(): Boolean = onBackPressed()

    override fun onBackPressed(): Boolean {
        // With hasSettings, back opens the settings screen and consumes the press instead of the
        // default back handling.
        if (hasSettings) {
            SettingsActivity.openFromMe(context, null)

            return true
        }

        return super.onBackPressed()
    }
}
