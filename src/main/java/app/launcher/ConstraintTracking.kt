package app.launcher

import android.util.Log
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

/**
 * trackConstraints suspends until the source emits a ConstraintsUnmet, so it never returns while
 * every emitted state is met.
 */
abstract class ConstraintTracking {
    companion object {
        /**
         * Every state seen is logged with its input, including met ones skipped before the first
         * unmet state.
         */
        private val TAG: String = "ConstraintTrkngWrkr".tag
        val INITIAL_STATE: Int = 0

        // Waits for the first state in which the constraints are not met and returns its reason.
        suspend fun trackConstraints(
            source: ConstraintSource,
            input: ConstraintInput,
        ): Int = source(input)
            .onEach { state ->
                Log.d(TAG, "Constraints State for $input: $state")
            }
            .filterIsInstance<ConstraintsUnmet>()
            .first()
            .reason
    }
}
