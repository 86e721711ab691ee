package app.launcher

import kotlinx.coroutines.flow.Flow

/**
 * The states of a work item's constraints over time: met or not met (with the reason), as the
 * conditions they depend on change.
 */
fun interface ConstraintSource {
    operator fun invoke(input: Request): Flow<ConstraintState>
}
