package app.launcher

import dralalio.launcher.backend.categorization.model.AppInfoResponse
import dralalio.launcher.util.exception.ServerConnectionException
import kotlinx.serialization.DeserializationStrategy
import okhttp3.HttpUrl
import okhttp3.Request

/**
 * Asks the backend about one app package ("categorization/apps/<package>"): its similar apps'
 * names and its tags. An unknown package is an HTTP 404.
 */
@Throws(ServerConnectionException::class)
fun HttpClientHolder.fetch(packageName: String): AppInfoResponse {
    val url = HttpClientHolder.applyBase(HttpUrl.Builder()).addPathSegments("categorization/apps")
        .addPathSegment(packageName).build()
    @Suppress("UNCHECKED_CAST")
    val serializer = AppInfoResponse.serializer() as DeserializationStrategy<AppInfoResponse>
    return send(Request.Builder().url(url).build(), serializer)
}
