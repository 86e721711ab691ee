package app.launcher

/**
 * Loads the category database of the given version: the result is its ByteBuffer, or a failed
 * outcome (FailureBox or Kotlin's Result failure) that ResultUtil.exceptionOf reads.
 */
fun interface Loader {
    suspend fun load(id: Int): Any
}
