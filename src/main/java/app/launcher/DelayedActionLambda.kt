package app.launcher

import kotlinx.coroutines.delay

/**
 * Runs one of two actions picked by caseIndex; only 0 delays and binds, any other value refreshes.
 */
class DelayedActionLambda(
    private val owner: FeaturesPrefScreen,
    private val caseIndex: Int
) {
    // Variant 0 waits briefly and then binds the resolved value; every other variant refreshes the provider state.
    suspend operator fun invoke() {
        if (caseIndex == 0) {
            delay(500L)
            CoreUtils.bindValue(owner.pref, owner.keyResolver.resolve(owner.key))
            return
        }
        (owner.providerState as RefreshableState).refresh(true)
    }
}
