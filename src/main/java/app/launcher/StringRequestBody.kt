package app.launcher

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

/** A request body of plain [text], empty unless given: a POST that carries nothing (InviteCreate.kt). */
class StringRequestBody(private val text: String = "") : RequestBody() {
    override fun contentType(): MediaType = "text/plain; charset=utf-8".toMediaType()

    override fun writeTo(sink: BufferedSink) {
        sink.writeUtf8(text)
    }
}
