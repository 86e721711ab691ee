/*
 * Runs one of three suspend blocks against the repository, chosen by variant; every value other
 * than 0 and 1 goes to the loading branch.
 */
package app.launcher

class ReminderFlowLambda(
	private val repository: StateRepository,
	private val variant: Int,
) : suspend (Any?) -> Any? {
	// `variant` picks which of the coroutine blocks runs
	override suspend fun invoke(p1: Any?): Any? {
		when (variant) {
			0 -> {
				repository.refreshFlow()
				return Unit
			}
			1 -> {
				repository.loader.source.refresh()
				repository.config().changes.withBuffer(-1).collect(ChangeCollector(2, repository))
				return Unit
			}
			else -> {
				val state = repository.state
				if (state.value is ReadyState) {
					return state.value
				}
				// A failure while starting replay is returned as an ErrorState rather than thrown.
				try {
					repository.startSignalReplay()
				} catch (e: Throwable) {
					return ErrorState(-1, e)
				}
				return repository.load(false)
			}
		}
	}
}
