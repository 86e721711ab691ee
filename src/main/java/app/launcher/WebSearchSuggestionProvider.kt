/*
 * Picks a web search suggestion engine from a fixed list by an integer stored in preferences and
 * asks it for suggestions, unless the engine's code is in a list disabled through remote config.
 * The object listens to both sources: preference changes reselect the engine, and refresh rereads
 * the disabled list. Each suggestion result gets the typed query's own search prepended, has
 * duplicate text filtered and gets the engine attached. Only server connection failures come back
 * as a failed Result.
 */
package app.launcher

import android.content.SharedPreferences
import android.net.Uri
import dralalio.launcher.R
import dralalio.launcher.util.exception.ServerConnectionException

class WebSearchSuggestionProvider(
    httpClientHolder: HttpClientHolder,
    private val preferences: SharedPreferences,
    private val remoteConfig: RemoteConfigStore
) : SharedPreferences.OnSharedPreferenceChangeListener, CacheResettable {
    /**
     * Order matters here: options and updateSelectedEngine keep the first engine for each
     * statusCode, so an earlier entry hides any later one that shares its code.
     */
    private val engines: List<SuggestionSource> = buildList {
        add(
            DummySearchEngine(
                -1,
                "None",
                "",
                "",
                R.string.disable_web_search_suggestions_option,
                R.drawable.ic_ip_act_prohibit,
                R.color.grey_600,
            )
        )
        add(SearchEngineSource(httpClientHolder, 3))
        add(SearchEngineSource(httpClientHolder, 2))
        add(SearchEngineSource(httpClientHolder, 0))
        add(SearchEngineSource(httpClientHolder, 1))
        add(
            UrlSearchEngine(
                4,
                "Perplexity",
                "https://www.perplexity.ai/?q=%s",
                "",
                R.string.pref_perplexity,
                R.drawable.ic_ip_app_ai_perplexity_app_android,
                R.color.perplexity,
            )
        )
        add(SearchEngineSource(httpClientHolder, 4))
        add(SearchEngineSource(httpClientHolder, 0))
    }

    /** The engines to choose among, one per code (the search settings page lists them). */
    val options: List<SuggestionSource>
        get() = engines.distinctBy { engine -> engine.statusCode }

    private var selectedEngine: SuggestionSource? = null
    private var disabledEngineIds: List<Int> = emptyList()

    fun hasSelectedEngine(): Boolean {
        // A null selection, or one whose statusCode is -1, counts as no engine.
        return selectedEngine?.let { engine: SuggestionSource ->
            engine.statusCode != -1
        } == true
    }

    /** Queries the selected engine; a server connection failure is returned as a failed [Result].
     */
    suspend fun suggest(query: String): Result<List<SuggestionResult>> {
        // Only ServerConnectionException is caught, so the IllegalStateExceptions thrown below
        // reach the caller.
        return try {
            val engine = selectedEngine
            if (engine == null || !hasSelectedEngine()) {
                throw IllegalStateException("A web search engine was queried for suggestions but the user has not enabled the feature")
            }

            // For example, with the remote list [2] and the engine with statusCode 2 selected,
            // this throws instead of querying the engine.
            if (disabledEngineIds.contains(engine.statusCode)) {
                throw IllegalStateException("A web search engine (${engine.statusCode}) was queried for suggestions but the engine was disabled remotely")
            }

            val currentEngine = selectedEngine
            val searchQuery = if (currentEngine == null || !hasSelectedEngine()) {
                null
            } else {
                // The label serves as a format string: the query "  red shoes " is trimmed and
                // encoded to "red%20shoes", which then replaces %s.
                val encodedQuery = Uri.encode(query.trim().toString())
                val url = currentEngine.label.format(encodedQuery)
                SearchQuery(query, url)
            }

            Result.success(
                engine.suggest(query)
                    .asSequence()
                    .map { result -> result.prependStartingItem(searchQuery) }
                    .map { result -> result.filterDuplicateText() }
                    .map { result -> result.withEngine(engine) }
                    .toList()
            )
        } catch (e: ServerConnectionException) {
            Result.failure(e)
        }
    }

    /** The typed query's own search on the selected engine, which asks the engine nothing (null while none is selected). */
    fun searchQuery(query: String): SearchQuery? =
        selectedEngine?.takeIf { hasSelectedEngine() }?.let { engine -> SearchQuery(query, engine.label.format(Uri.encode(query.trim()))) }

    override fun refresh() {
        // A key with no active value clears the list rather than keeping the previous one.
        disabledEngineIds = remoteConfig.parseIntList(KEY_DISABLED_ENGINES) ?: emptyList()
    }

    override fun onSharedPreferenceChanged(
        preferences: SharedPreferences,
        key: String?
    ) {
        // A null key, or any other key, leaves the selection unchanged.
        if (key == "dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE") {
            updateSelectedEngine()
        }
    }

    private fun updateSelectedEngine() {
        // An unset preference reads as -1, and a code that matches no engine leaves the selection
        // null.
        val key =
            preferences.getInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", -1)
        selectedEngine = engines.firstOrNull { engine -> engine.statusCode == key }
    }

    companion object {
        private const val KEY_DISABLED_ENGINES = "disabled_web_search_suggestion_engines"
    }

    /**
     * This block is declared after the property initializers, so engines and the fields exist
     * before the first lookup, and both listeners are registered before the initial reads.
     */
    init {
        preferences.registerOnSharedPreferenceChangeListener(this)
        updateSelectedEngine()
        remoteConfig.callbacks.add(this)
        disabledEngineIds = remoteConfig.parseIntList(KEY_DISABLED_ENGINES) ?: emptyList()
    }
}

/** A remote list of numbers written as "1,4,5"; null while the key has no active value, unreadable entries left out. */
private fun RemoteConfigStore.parseIntList(key: String): List<Int>? =
    (getStringList(key) as List<*>?)?.mapNotNull { it.toString().trim().toIntOrNull() }
