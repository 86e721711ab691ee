package app.launcher

/**
 * The billing connection as the Koin modules bind it: whenConnected runs the action once the
 * billing service is connected (at once when it already is).
 */
interface Logger2 {
    fun whenConnected(action: suspend () -> Unit)
}
