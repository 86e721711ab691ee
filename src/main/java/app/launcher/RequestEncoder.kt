package app.launcher

/**
 * Writes a request's header line.
 */
object RequestEncoder {
    @JvmStatic
    fun encode(info: RequestInfo): String = "id=${info.id}&time=${info.time}"
}
