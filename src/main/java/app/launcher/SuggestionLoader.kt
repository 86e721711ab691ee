/*
 * Builds an AppUsageCollector from the cache, queries and count on the IO dispatcher, and load
 * suspends until that construction returns.
 */
package app.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SuggestionLoader(
    private val client: SuggestionCache,
    private val queries: Collection<String>,
    private val count: Int
) {

    suspend fun load() {
        withContext(Dispatchers.IO) {
            AppUsageCollector(client, queries, count)
        }
    }

}
