package app.launcher

import dralalio.launcher.util.exception.ServerConnectionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationStrategy
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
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

/** Points the address at the backend's base: with [api], its API's (the base the account calls use, as ApiUrls.setBaseUrl). */
fun HttpUrl.Builder.addAuth(api: Boolean): HttpUrl.Builder = ApiUrls.setBaseUrl(this, api)

/** Adds one [segment] to the address's path. */
fun HttpUrl.Builder.path(segment: String): HttpUrl.Builder = addPathSegment(segment)

/** The [method] request of [body] to this address; [configure] adds what the call needs (its authorization). */
fun HttpUrl.toUploadRequest(method: String, body: RequestBody, configure: Request.Builder.() -> Unit): Request =
    Request.Builder().url(this).method(method, body).apply(configure).build()

/** Signs a backend request with the account token of [token]. */
fun Request.Builder.setAuth(token: TokenResult) = authorize(token.token)
