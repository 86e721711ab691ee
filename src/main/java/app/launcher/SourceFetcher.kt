/*
 * Fetches the request, passing 0 for mode 0 and 1 for any other mode.
 */
package app.launcher

class SourceFetcher(private val source: FetchSource, private val request: FetchRequest, private val mode: Int) {
    suspend fun fetch(): Any = when (mode) {
        0 -> source.fetch(request, 0)
        else -> source.fetch(request, 1)
    }
}
