package app.launcher

class ItemActionSequence(
	private val actions: Array<ItemAction>,
	private val handler: ItemActionHandler,
	private val target: ActionTarget,
) {
	suspend operator fun invoke(scope: ActionScope) {
		// The first kind needs no work; the other two hand their position to the handler.
		actions.forEachIndexed { index, action ->
			when (action.ordinal) {
				// Ordinal 0 is skipped, while ordinals 1 and 2 pass the action's index, not the
				// action itself.
				0 -> Unit
				1 -> handler.runActionAt(target, index)
				2 -> handler.runAlternateActionAt(target, index)
				else -> throw NoWhenBranchMatchedException()
			}
		}
	}
}
