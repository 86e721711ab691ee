package app.launcher

/**
 * A configured fraction (a chance from 0 to 1): sample refreshes it from its source, value reads
 * the last one, null when there is none.
 */
interface FractionSource {
    suspend fun sample()

    fun value(): Number?
}
