package app.launcher

import dralalio.launcher.util.exception.HttpException
import dralalio.launcher.util.exception.ServerUnreachableException
import java.io.File
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.Request

/**
 * Downloads files of the backend's font catalogue (paths such as "fonts/lexend/regular.ttf")
 * into the app's storage.
 */
class RemoteFontDownloader(private val client: HttpClientHolder) {
    /**
     * Writes the file at [path] to [target]; an existing target is kept unless [overwrite]. A
     * failure is a ServerConnectionException and leaves no partial file behind.
     */
    fun downloadFile(path: String, target: File, overwrite: Boolean): Result<File> = runCatching {
        if (target.exists() && !overwrite) {
            return@runCatching target
        }
        val url = HttpClientHolder.applyBase(HttpUrl.Builder()).addPathSegments(path).build()
        val request = Request.Builder().url(url).build()
        val response = try {
            client.settings.callFactory.newCall(request).execute()
        } catch (e: IOException) {
            throw ServerUnreachableException("GET $url failed", e)
        }
        response.use {
            if (!it.isSuccessful) {
                throw HttpException(it.code, url.toString(), it.body?.string() ?: "")
            }
            target.parentFile?.mkdirs()
            // Its own partial file: two downloads of one file at once (a font picked again while it downloads) each store theirs.
            val partial = File(target.path + "." + java.util.UUID.randomUUID() + ".part")
            try {
                it.body!!.byteStream().use { input -> partial.outputStream().use { output -> input.copyTo(output) } }
            } catch (e: IOException) {
                partial.delete()
                throw ServerUnreachableException("reading $url failed", e)
            }
            if (!partial.renameTo(target)) {
                partial.delete()
                throw ServerUnreachableException("storing $url failed", null)
            }
            target
        }
    }
}
