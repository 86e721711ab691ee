package app.launcher

/**
 * A value from the remote configuration, carried into a request. [kind] tells the backend how to
 * read it (8: the name of a category database).
 */
class EncodedData(@JvmField val kind: Int, @JvmField val value: String?) {
    val bytes: ByteArray
        get() = (value ?: "").toByteArray(Charsets.UTF_8)
}
