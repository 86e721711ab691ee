package app.launcher

/** An engine's web suggestions for one query, in the order they are shown. */
data class SuggestionResult(val items: List<SearchQuery>, val engine: SuggestionSource? = null) {

    /** Puts [item] (the typed query itself) first; null leaves the result as it is. */
    fun prependStartingItem(item: SearchQuery?): SuggestionResult =
        if (item == null) this else copy(items = listOf(item) + items)

    /** Keeps the first of the items whose texts differ only in case or in spaces at their ends (the typed query's). */
    fun filterDuplicateText(): SuggestionResult = copy(items = items.distinctBy { it.text.trim().lowercase() })

    fun withEngine(engine: SuggestionSource): SuggestionResult = copy(engine = engine)
}
