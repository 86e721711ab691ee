package app.launcher

import android.os.Bundle
import androidx.core.os.bundleOf

/** An analytics event: its [name] and the parameters it is logged with. */
sealed class AnalyticsTrackerEvent(val name: String) {
    abstract fun params(): Bundle

    /** The settings a new user leaves the first start with. */
    class OnboardingSettings(
        val checkOnFirstStartInstruction: Boolean,
        val searchEngine: Int,
        val homeSearch: Boolean,
        val quicklinks: Boolean,
        val widgets: Boolean,
        val iconPack: String?,
    ) : AnalyticsTrackerEvent("onboarding_settings") {
        override fun params(): Bundle =
            bundleOf(
                "check_on_first_start_instruction" to checkOnFirstStartInstruction,
                "search_engine" to searchEngine,
                "home_search" to homeSearch,
                "quicklinks" to quicklinks,
                "widgets" to widgets,
                "icon_pack" to (iconPack ?: "none"),
            )
    }
}
