package app.launcher

import android.content.Context

/**
 * Loads the configured default home for the given context.
 */
class ContextSuspendLambda(
    private val userManagerRepository: UserManagerRepository
) {
    /**
     * Returns whatever the repository reports for this context, unchanged.
     */
    suspend operator fun invoke(context: Context) =
        userManagerRepository.getConfiguredDefaultHome(context)
}
