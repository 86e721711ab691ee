package app.launcher

/**
 * Who asks: the request's id and the time it was made.
 */
class RequestInfo(@JvmField val id: Int, @JvmField val time: Long)
