package app.launcher

/**
 * Build-time switches of the wellbeing surveys, in the manner of FeatureFlags' feature switches.
 */
object SurveyFeatures {
    /** Whether the first survey goes on to ask about the most used apps of the last week. */
    @JvmField
    val usageSurveyEnabled = true
}
