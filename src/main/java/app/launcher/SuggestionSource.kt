package app.launcher

import android.net.Uri
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

import dralalio.launcher.util.exception.HttpException
import dralalio.launcher.util.exception.ParseServerResponseException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class SuggestionSource(
	val statusCode: Int,
	val name: String,
	val label: String,
	val urlFormat: String,
	val visibility: Int,
	val itemKey: Int,
	val category: Int
) {

	abstract suspend fun getSuggestions(query: String) : List<String>

	/**
	 * The engine's suggestions for [query] as one result, each suggestion with the address that
	 * searches it on this engine.
	 */
	suspend fun suggest(query: String): List<SuggestionResult> =
		listOf(SuggestionResult(getSuggestions(query).map { SearchQuery(it, label.format(Uri.encode(it))) }))

	suspend fun fetchSuggestions(
		client: HttpClientHolder,
		query: String,
		addUserAgent: Boolean = false,
		parseResponse: (String) -> List<String> = { SuggestionParser.parse(it) }
	): List<String> {

		val requestBuilder = Request.Builder()

		val encodedQuery =
			Uri.encode(
				query.trim()
			)

		// The format string receives the trimmed, URI-encoded query, so spaces and reserved
		// characters cannot break the URL.
		val url = String.format(urlFormat, encodedQuery)

		requestBuilder.url(engineUrl(url))

		if (addUserAgent) {

			requestBuilder.header(
				"User-Agent",
				"Mozilla/5.0 (Linux; Android 15) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/136.0.7103.126 Mobile Safari/537.36"
			)
		}

		val request = requestBuilder.build()

		try {

			val results =
				withContext(Dispatchers.IO) {
					// The fetch and parse run on the IO dispatcher, keeping network work off the
					// caller's thread.
					client.fetch(
						request,
						parseResponse
					)
				}

			return results

		} catch (e: Exception) {

			return handleFailure(e)
		}
	}

	private fun handleFailure(
		e: Exception
	) : List<String> {

		// HTTP and parse failures become a logged warning and an empty list; any other exception
		// is rethrown.
		val message =
			when (e) {

				is HttpException -> "URL changed or cannot be accessed"

				is ParseServerResponseException,
				is IllegalArgumentException,
				is IndexOutOfBoundsException -> "format of returned JSON has changed"

				else -> throw e
			}

		ErrorLogger.logWarning(
			e,
			"$name's suggestion API might have changed ($message)"
		)

		// An empty list means a failed query, the same as a query with no suggestions.
		return emptyList()
	}
}

/**
 * The system property that points every engine's suggestion address at another server (a run's or
 * test's local replacement, e.g. `http://127.0.0.1:8080/`): its scheme, host and port replace the
 * engine's, path and query stay. While it is unset, the engine's own address is used.
 */
const val SEARCH_URL_PROPERTY = "launcher.search.url"

fun engineUrl(url: String): String {
	val base = System.getProperty(SEARCH_URL_PROPERTY)?.toHttpUrlOrNull() ?: return url
	return url.toHttpUrl().newBuilder().scheme(base.scheme).host(base.host).port(base.port).build().toString()
}
