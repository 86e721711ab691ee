package app.launcher

class ReminderRefreshLambda(
	private val dispatcher: ChangeDispatcher,
	private val variant: Int,
) : suspend (Any?) -> Any? {
	// `variant` picks which of the coroutine blocks runs
	override suspend fun invoke(p0: Any?): Any? {
		when (variant) {
			// Both branches do the same work, so any variant freezes the signal manager.
			0 -> dispatcher.freezeSignalManager()
			else -> dispatcher.freezeSignalManager()
		}
		return Unit
	}
}
