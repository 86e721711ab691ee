package app.launcher

/**
 * Completes requests waiting for an answer by id: each waiting request registers until the answer
 * comes or it is cancelled.
 */
class RequestDispatcher {
    @JvmField
    val requests = Registry()

    /** Answers the request with this id; false when none waits. */
    fun complete(id: Int, value: Any?): Boolean {
        val request = requests.take(id) ?: return false
        request.resume(value)
        return true
    }

    class Registry {
        private val waiting = HashMap<Int, PendingRequest>()

        @Synchronized
        fun register(request: PendingRequest) {
            waiting[request.id] = request
        }

        @Synchronized
        fun unregister(request: PendingRequest) {
            if (waiting[request.id] === request) waiting.remove(request.id)
        }

        @Synchronized
        fun take(id: Int): PendingRequest? = waiting.remove(id)
    }
}
