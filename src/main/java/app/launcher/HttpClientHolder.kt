package app.launcher

import android.content.Context
import dralalio.launcher.util.exception.HttpException
import dralalio.launcher.util.exception.ParseServerResponseException
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException
import java.io.IOException
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The app's HTTP client. Calls run on [Settings.callFactory] (OkHttp until another engine is
 * handed in); a failed call ends in a [ServerConnectionException]: unreachable, an error status
 * or an unreadable body. Backend addresses start from the base address in the system property
 * [BASE_URL_PROPERTY].
 */
class HttpClientHolder(val context: Context) {

    /** Where calls run; replacing [callFactory] moves every later call to the new engine. */
    class Settings(@Volatile var callFactory: Call.Factory)

    val settings = Settings(OkHttpClient())

    /** Runs the request and returns the body of a 2xx answer as text. */
    @Throws(ServerConnectionException::class)
    fun execute(request: Request): String {
        val response = try {
            settings.callFactory.newCall(request).execute()
        } catch (e: IOException) {
            throw ServerUnreachableException("${request.method} ${request.url} failed", e)
        }
        response.use {
            val body = try {
                it.body?.string() ?: ""
            } catch (e: IOException) {
                throw ServerUnreachableException("reading the answer of ${request.url} failed", e)
            }
            if (!it.isSuccessful) {
                throw HttpException(it.code, request.url.toString(), body)
            }
            return body
        }
    }

    /** Runs the request and hands the body to [parse]; what [parse] throws reaches the caller. */
    @Throws(ServerConnectionException::class)
    fun <T> fetch(request: Request, parse: (String) -> T): T = parse(execute(request))

    /** Runs the request and decodes the JSON body with [deserializer]. */
    @Throws(ServerConnectionException::class)
    fun <T> send(request: Request, deserializer: DeserializationStrategy<T>): T {
        val body = execute(request)
        return try {
            json.decodeFromString(deserializer, body)
        } catch (e: SerializationException) {
            throw ParseServerResponseException("unexpected answer from ${request.url}", e)
        } catch (e: IllegalArgumentException) {
            throw ParseServerResponseException("unexpected answer from ${request.url}", e)
        }
    }

    companion object {
        /**
         * The system property holding the backend's base address, e.g. `http://127.0.0.1:8080/`;
         * endpoint paths are added after its own path.
         */
        const val BASE_URL_PROPERTY = "launcher.backend.url"

        /** Decodes backend answers; fields the app does not know are skipped. */
        @JvmField
        val json = Json { ignoreUnknownKeys = true }

        /** The backend's base address; unreachable while the setting is missing or malformed. */
        @JvmStatic
        @Throws(ServerUnreachableException::class)
        fun baseUrl(): HttpUrl {
            val value = System.getProperty(BASE_URL_PROPERTY)
                ?: throw ServerUnreachableException("no backend address: system property $BASE_URL_PROPERTY is not set", null)
            return value.toHttpUrlOrNull()
                ?: throw ServerUnreachableException("backend address '$value' is not an http(s) URL", null)
        }

        /** Points [builder] at the backend: its scheme, host, port and path come from [baseUrl]. */
        @JvmStatic
        @Throws(ServerUnreachableException::class)
        fun applyBase(builder: HttpUrl.Builder): HttpUrl.Builder {
            val base = baseUrl()
            builder.scheme(base.scheme).host(base.host).port(base.port)
            base.pathSegments.filter { it.isNotEmpty() }.forEach { builder.addPathSegment(it) }
            return builder
        }
    }
}
