package app.launcher

/** A search engine that has a search address but no suggestion service: it suggests nothing. */
class UrlSearchEngine(
    statusCode: Int,
    name: String,
    searchUrl: String,
    suggestUrl: String,
    labelRes: Int,
    iconRes: Int,
    colorRes: Int,
) : SuggestionSource(statusCode, name, searchUrl, suggestUrl, labelRes, iconRes, colorRes) {

    override suspend fun getSuggestions(query: String): List<String> = emptyList()
}
