package app.launcher

/**
 * The screen a widget request is handed to, once it is available.
 */
interface ActivityStatesHolder {
    val value: Host

    interface Host {
        /** The navigator of the screen in front, null while none is shown. */
        val navigator: Any?

        /** Hands the request to the screen; false when it can't take it. */
        fun sendRequest(request: BreakerStatusRequest): Boolean
    }
}
