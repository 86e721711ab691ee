package app.launcher

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * What was written into an output buffer, read back as a request body.
 */
class BufferSource(private val output: OutputBuffer) {
    fun toRequestBody(): RequestBody =
        output.buffer.snapshot().toByteArray().toRequestBody("application/octet-stream".toMediaType())
}
