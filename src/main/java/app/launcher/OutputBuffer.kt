package app.launcher

import okio.Buffer

/**
 * Bytes collected in memory, to be sent as a request body.
 */
class OutputBuffer {
    @JvmField
    val buffer = Buffer()

    fun writeUtf8(text: String) {
        buffer.writeUtf8(text)
    }

    fun write(bytes: ByteArray) {
        buffer.write(bytes)
    }
}
