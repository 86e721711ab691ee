package app.launcher

import android.content.Context
import android.content.SharedPreferences
import dralalio.launcher.R
import org.koin.java.KoinJavaComponent

/**
 * The year-in-review card of the home screen ([SummaryTracker], registered for
 * NEW_YEAR_STATISTICS): in December and the January after it, until the user opened or dismissed
 * it for the year, it offers the yearly usage stats screen the settings' "Your year in review" row
 * opens.
 */
class YearInReviewCard(private val preferences: SharedPreferences) : SummaryTracker {

    override fun shouldShowTip(event: LauncherEvent): Boolean {
        require(event == LauncherEvent.NEW_YEAR_STATISTICS)
        if (!NewYearStatistics.inReviewMonths()) return false
        return preferences.getInt(KEY_DONE_YEAR, 0) != NewYearStatistics.currentYear()
    }

    override fun buildTip(event: LauncherEvent, context: AlertContext): AlertDialogHandle {
        require(event == LauncherEvent.NEW_YEAR_STATISTICS)
        val year = NewYearStatistics.currentYear()
        val text = (context.context as Context).getString(R.string.pref_yearly_usage_stats, year)
        return (context.builder as CardBuilder).build(
            context,
            message = text,
            buttonText = R.string.button_show,
            icon = R.drawable.ic_deprecated_rewind,
            // Dismissing the card keeps it away for the rest of the year's review.
            onPositive = { markDone(year); true },
            action = {
                markDone(year)
                val navigator = KoinJavaComponent.get<ScreenNavigator>(ScreenNavigator::class.java)
                navigator.setScreen(KoinJavaComponent.get<UsageEstimatesViewModel>(UsageEstimatesViewModel::class.java))
            },
        )
    }

    private fun markDone(year: Int) {
        preferences.edit().putInt(KEY_DONE_YEAR, year).apply()
        // The home's cards are asked again (HomeTipCards), so this one leaves the list.
        KoinJavaComponent.get<BreakerNotifier>(BreakerNotifier::class.java).dispatch(LauncherEvent.NEW_YEAR_STATISTICS, this)
    }

    companion object {
        /** The last year whose review card was opened or dismissed. */
        const val KEY_DONE_YEAR = "dralalio.launcher.key.NEW_YEAR_STATISTICS_DONE_YEAR"
    }
}
