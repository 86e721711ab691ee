package app.launcher

/**
 * The pause a survey flow takes between its steps (a Koin single, so the survey waits through
 * one shared clock).
 */
class SurveyStepFifteen {
    /** Suspends the survey for [timeMillis] milliseconds. */
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
