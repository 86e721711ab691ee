package app.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** A backend call being put together: its address and the signed key it posts ([NebulaRequests.setBody]). */
class NebulaPayload {
    var request: HttpUrl? = null
    var body: TokenResult? = null
}

/** A backend call ready to be sent ([NebulaApi.post]). */
class NebulaEnvelope(val payload: NebulaPayload)

object NebulaRequests {
    /** Points [builder] at the backend's base address; with [fromRoot] whatever path it had is dropped first. */
    fun applyBaseUrl(builder: HttpUrl.Builder, fromRoot: Boolean): HttpUrl.Builder {
        if (fromRoot) {
            builder.encodedPath("/")
        }
        return HttpClientHolder.applyBase(builder)
    }

    /** The call posts [body]'s key, signed with its token. */
    fun setBody(payload: NebulaPayload, body: TokenResult) {
        payload.body = body
    }
}

object NebulaApi {
    /**
     * POSTs the payload's key ({"licenseKey"}) to its address with its token as the bearer, off the
     * main thread, and decodes the answer with [parser]'s serializer.
     */
    suspend fun <T> post(client: HttpClientHolder, envelope: NebulaEnvelope, parser: JsonResponseParser<T>): T {
        val payload = envelope.payload
        val signed = requireNotNull(payload.body)
        val json = buildJsonObject { put("licenseKey", signed.sharedKey) }.toString()
        val request = Request.Builder()
            .url(requireNotNull(payload.request))
            .post(json.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .apply { authorize(signed.token) }
            .build()
        return withContext(Dispatchers.IO) { client.send(request, parser.serializer) }
    }
}
