package app.launcher

import android.content.Context
import android.net.ConnectivityManager
import org.koin.java.KoinJavaComponent

/**
 * The web section of the search screen's rows (SearchSuggestionsSupplier builds its header and
 * notices): under the header, the selected engine's suggestions, the typed query's own search
 * first; while data saver is on the engine is not asked (the typed query's own search stays) and the
 * section says so (a tap opens the data-saver setting); an engine disabled remotely or whose server can't be reached is told as
 * unavailable. No section while no engine is selected or the query is blank.
 */
class WebSuggestionsSource(@JvmField val context: Context) {
    @JvmField val appContext: Context = context.applicationContext

    suspend fun rows(query: String): List<Any?> {
        val provider = KoinJavaComponent.get<WebSearchSuggestionProvider>(WebSearchSuggestionProvider::class.java)
        if (query.isBlank() || !provider.hasSelectedEngine()) {
            return emptyList()
        }
        val header = SearchSuggestionsSupplier(this, 0).get()
        val host = SearchHost(context)
        val row = { item: SearchQuery ->
            SearchActionRow(item.text) { view -> WebSearchSuggestionHandler(host, item.url, 0).invoke(null, view, item, null) }
        }
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // Data saver holds back only a metered network's data (not Wi-Fi's), as the platform applies it.
        if (connectivity.isActiveNetworkMetered && connectivity.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED) {
            // The typed query's own search asks the engine nothing: it stays, over the notice.
            return listOfNotNull(header, provider.searchQuery(query)?.let(row), SearchSuggestionsSupplier(this, 1).get())
        }
        val results = try {
            provider.suggest(query).getOrNull()
        } catch (e: kotlinx.coroutines.CancellationException) {
            // A newer query superseded this one: its rows must not be shown.
            throw e
        } catch (e: IllegalStateException) {
            // The selected engine was disabled remotely.
            null
        } ?: return listOf(header, SearchSuggestionsSupplier(this, 2).get())
        return listOf(header) + results.flatMap { it.items }.map(row)
    }
}
