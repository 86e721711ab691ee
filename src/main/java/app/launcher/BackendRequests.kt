package app.launcher

import dralalio.launcher.util.exception.ServerConnectionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationStrategy
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Points [builder] at the backend's base address; the caller adds the endpoint's path. */
fun configureApiUrl(builder: HttpUrl.Builder): HttpUrl.Builder = HttpClientHolder.applyBase(builder)

/** The current account token, fetched for one backend call. */
suspend fun TokenClient.fetchToken(): String = requestToken()

/** The current account token, as the purchase calls fetch it. */
suspend fun TokenClient.fetch(): String = requestToken()

/** Signs a backend request with the account [token]. */
fun Request.Builder.authorize(token: String) {
    header("Authorization", "Bearer $token")
}

/** A POST of [body] as JSON to [url]; [configure] adds what the call needs (such as its authorization). */
fun <T> buildPostRequest(
    client: HttpClientHolder,
    url: HttpUrl,
    body: T,
    serializer: SerializationStrategy<T>,
    configure: Request.Builder.() -> Unit = {},
): Request {
    val json = HttpClientHolder.json.encodeToString(serializer, body)
    return Request.Builder()
        .url(url)
        .post(json.toRequestBody("application/json; charset=utf-8".toMediaType()))
        .apply(configure)
        .build()
}

/** Runs [request] with [client] off the main thread and hands the answer's body to [parse]. */
@Throws(ServerConnectionException::class)
suspend fun <T> executeRequest(client: HttpClientHolder, request: Request, parse: (String) -> T): T =
    withContext(Dispatchers.IO) { client.fetch(request, parse) }
