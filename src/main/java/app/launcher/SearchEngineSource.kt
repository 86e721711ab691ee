/*
 * Picks a search engine by integer id, resolves its URLs, resources and kind through engineSpec,
 * and passes them to SuggestionSource. In getSuggestions, ids 2 and 3 build their own request, run
 * it on the IO dispatcher and parse the body as JSON or XML. Every other id goes through
 * fetchSuggestions.
 */
package app.launcher

import android.net.Uri
import dralalio.launcher.R
import dralalio.launcher.util.exception.HttpException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * The primary constructor is private so callers pass only an id. The spec is resolved once and
 * spread into the superclass arguments, while engineId is kept to pick the fetch branch later.
 */
class SearchEngineSource private constructor(
    private val engineId: Int,
    private val httpClient: HttpClientHolder,
    spec: EngineSpec,
) : SuggestionSource(
    spec.kind,
    spec.name,
    spec.searchUrl,
    spec.suggestUrl,
    spec.nameRes,
    spec.iconRes,
    spec.colorRes,
) {

    /**
     * engineSpec and the when in getSuggestions share one id numbering. An id such as 9 gets the
     * Bing spec and the else fetch branch.
     */
    constructor(httpClient: HttpClientHolder, engineId: Int) : this(
        engineId, httpClient, engineSpec(engineId)
    )

    /**
     * Holds the seven superclass arguments so engineSpec can return them together.
     */
    internal class EngineSpec(
        val kind: Int,
        val name: String,
        val searchUrl: String,
        val suggestUrl: String,
        val nameRes: Int,
        val iconRes: Int,
        val colorRes: Int,
    )

    /**
     * Only branches 2 and 3 catch HttpException, and any other exception thrown there propagates
     * to the caller.
     */
    override suspend fun getSuggestions(query: String) = when (engineId) {

        // Bing
        0 -> fetchSuggestions(httpClient, query)

        // Brave Search
        1 -> fetchSuggestions(httpClient, query)

        // DuckDuckGo
        2 -> try {
            // The query is trimmed and then percent-encoded before it is formatted into urlFormat,
            // so "a b " becomes "a%20b".
            val url = urlFormat.format(Uri.encode(query.trim().toString()))
            val response = Request.Builder().url(engineUrl(url)).build()
            // The execute call and the parse both run on the IO dispatcher, off the caller's
            // thread.
            withContext(Dispatchers.IO) { SuggestionParser.parseJsonResult(httpClient.execute(response)) }
        } catch (e: HttpException) {
            // Only 400 and 404 are logged, as signs that the endpoint may have changed. Other
            // codes, such as 503, give an empty list with no log.
            if (e.statusCode == HttpURLConnection.HTTP_BAD_REQUEST ||
                e.statusCode == HttpURLConnection.HTTP_NOT_FOUND
            ) {
                ErrorLogger.log(e, "DuckDuckGo's suggestion API might have changed")
            }
            emptyList()
        }

        // Google
        3 -> try {
            val url = urlFormat.format(Uri.encode(query.trim().toString()))
            val response = Request.Builder().url(engineUrl(url)).build()
            // Same steps as the DuckDuckGo branch, but the body is parsed as XML.
            withContext(Dispatchers.IO) { SuggestionParser.parseXmlResult(httpClient.execute(response)) }
        } catch (e: HttpException) {
            if (e.statusCode == HttpURLConnection.HTTP_BAD_REQUEST ||
                e.statusCode == HttpURLConnection.HTTP_NOT_FOUND
            ) {
                ErrorLogger.log(e, "Google's suggestion API might have changed")
            }
            emptyList()
        }

        // Startpage and any other engine
        else -> fetchSuggestions(httpClient, query)

    }

}

/**
 * Ids 1 to 4 each have their own spec, and every other id, including 0, falls back to Bing. Each
 * URL holds one %s for the query.
 */
private fun engineSpec(engineId: Int): SearchEngineSource.EngineSpec = when (engineId) {

    // Brave Search
    1 -> SearchEngineSource.EngineSpec(
        kind = 3,
        name = "Brave",
        searchUrl = "https://search.brave.com/search?q=%s",
        suggestUrl = "https://search.brave.com/api/suggest?q=%s",
        nameRes = R.string.pref_brave_search,
        iconRes = R.drawable.ic_ip_app_com_brave_browser,
        colorRes = R.color.brave,
    )

    // DuckDuckGo
    2 -> SearchEngineSource.EngineSpec(
        kind = 1,
        name = "DuckDuckGo",
        searchUrl = "https://duckduckgo.com/?q=%s&ia=web",
        suggestUrl = "https://duckduckgo.com/ac/?q=%s&kl=wt-wt",
        nameRes = R.string.pref_duckduckgo,
        iconRes = R.drawable.ic_ip_app_com_duckduckgo_mobile_android,
        colorRes = R.color.duckduckgo,
    )

    // Google
    3 -> SearchEngineSource.EngineSpec(
        kind = 0,
        name = "Google",
        searchUrl = "https://www.google.com/search?q=%s",
        suggestUrl = "https://suggestqueries.google.com/complete/search?output=toolbar&q=%s",
        nameRes = R.string.pref_google,
        iconRes = R.drawable.ic_ip_app_com_google_android_googlequicksearchbox,
        colorRes = R.color.google,
    )

    // Startpage
    4 -> SearchEngineSource.EngineSpec(
        kind = 5,
        name = "Startpage",
        searchUrl = "https://www.startpage.com/sp/search?query=%s",
        suggestUrl = "https://www.startpage.com/osuggestions?q=%s",
        nameRes = R.string.pref_startpage,
        iconRes = R.drawable.ic_ip_app_com_startpage_app,
        colorRes = R.color.startpage
    )

    // fallback to Bing
    else -> SearchEngineSource.EngineSpec(
        kind = 2,
        name = "Bing",
        searchUrl = "https://www.bing.com/search?q=%s",
        suggestUrl = "https://www.bing.com/osjson.aspx?query=%s",
        nameRes = R.string.pref_bing,
        iconRes = R.drawable.ic_ip_app_com_microsoft_bing,
        colorRes = R.color.bing,
    )

}
