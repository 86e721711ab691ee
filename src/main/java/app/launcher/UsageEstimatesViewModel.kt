/*
 * Builds the yearly usage-estimates card list: a header with the current year's clamped usage, one
 * entry per item loaded from the translations for that year's range, then a notice and a spacer.
 */
package app.launcher

import dralalio.launcher.R

class UsageEstimatesViewModel(
    host: NodeDependencies,
    val setupProvider: RepositoryProvider,
    val useCase: FeatureFlags
) : ScopedTask(host, Destination.YEARLY_USAGE_STATS, null, false, null, 0x1C) {
    /**
     * Set in attachScope and read by resolveValue, so attachScope must run first or access throws.
     */
    lateinit var translations: TranslationHolder
    /** The header card's id, one per screen, so a refresh diffs the header in place. */
    private val headerId = IdGenerator.counter.getAndIncrement()
    override fun getPriority(): TintMode = TintMode.NONE

    override fun attachScope() {
        super.attachScope()
        this.translations = setupProvider.provide()
    }

    override suspend fun resolveValue(): CardList {
        val year = NewYearStatistics.currentYear()
        val range = NewYearStatistics.range(year)
        val result = mutableListOf<EstimatesModel>()

        // Throws ClassCastException unless useCase is a ScreenTimeTracker; measures from
        // range.first to range.last.
        val currentUsage = (useCase as ScreenTimeTracker).clampedDuration(TimeRange(range.first, range.last))
        
        val headerText = context.getString(
            R.string.your_phone_use_in_year_x,
            year.toString()
        )
        result.add(
            BatchItem(
                id = headerId,
                max = currentUsage,
                what = headerText,
            )
        )
        
        // Entries keep load order and follow the header.
        val items = translations.load(range)
        
        for (item in items) {
            result += EntryItem(item)
        }

        // The notice embeds a value computed for the same range.
        val noticeStr = context.getString(
            R.string.estimates_notice,
            translations.noticeValue(range)
        )
        result.add(
            ContentItem(
                TextContent(noticeStr, 19)
            )
        )
        
        val spacingSize = SpacerContent(4)
        result.add(
            ContentItem(
                spacingSize
            )
        )
        
        // The second list is always empty here.
        return CardList(result, emptyList())
    }
}
