package app.launcher

import dralalio.launcher.util.exception.HttpException
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads the category database from the app's backend (at the address the backend setting
 * gives): the request is posted to categories/database and the answer's bytes go to the target
 * file.
 */
object Downloader {
    private val client = OkHttpClient()

    @JvmStatic
    @Throws(ServerConnectionException::class, IOException::class)
    fun download(source: BufferSource, target: FileTarget) {
        val url = HttpClientHolder.applyBase(HttpUrl.Builder())
            .addPathSegment("categories")
            .addPathSegment("database")
            .build()
        val request = Request.Builder().url(url).post(source.toRequestBody()).build()
        val response = try {
            client.newCall(request).execute()
        } catch (e: IOException) {
            throw ServerUnreachableException("POST $url failed", e)
        }
        response.use {
            if (!it.isSuccessful) {
                throw HttpException(it.code, url.toString(), it.body?.string() ?: "")
            }
            val body = it.body ?: throw IOException("empty answer from $url")
            target.file.outputStream().use { out -> body.byteStream().copyTo(out) }
        }
    }
}
