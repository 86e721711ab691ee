package app.launcher

/** One line of web search results: the text to search and the engine address that searches it. */
data class SearchQuery(val text: String, val url: String)
