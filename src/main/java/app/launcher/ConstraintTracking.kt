package app.launcher

import android.util.Log
import androidx.work.Logger
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

/**
 * trackConstraints suspends until the source emits a ConstraintsNotMet, so it never returns while
 * every emitted state is met.
 */
abstract class ConstraintTracking {
    companion object {
        /**
         * Every state seen is logged with its input, including met ones skipped before the first
         * unmet state.
         */
        private val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
        val INITIAL_STATE: Int = 0

        // Waits for the first state in which the constraints are not met and returns its reason.
        suspend fun trackConstraints(
            source: ConstraintSource,
            input: Request,
        ): Int = source(input)
            .onEach { state ->
                Log.d(TAG, "Constraints State for $input: $state")
            }
            .filterIsInstance<ConstraintsNotMet>()
            .first()
            .reason
    }
}
