package app.launcher

/**
 * Hands [UsageEstimatesViewModel] the yearly usage-statistics engine when its screen is attached.
 */
fun interface RepositoryProvider {
    fun provide(): TranslationHolder
}
