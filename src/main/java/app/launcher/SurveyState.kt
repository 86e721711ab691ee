package app.launcher

/**
 * Where the usage survey stands; SurveyManager holds one state at a time and WallpaperSurveyJob
 * moves it on.
 */
sealed class SurveyState

/** A survey is due; its questions count from [startUptimeMillis] on. */
data class SurveyScheduled(val startUptimeMillis: Long) : SurveyState()

/**
 * The user answered; [startUptimeMillis] stays the one first scheduled, so later requests stay
 * anchored to it.
 */
data class SurveyResult(val startUptimeMillis: Long, val response: SurveyResponse) : SurveyState()

/** No survey is running; [responses] are the answers the manager collected before it ended. */
data class NoSurveyState(val responses: List<SurveyResponse>) : SurveyState()
