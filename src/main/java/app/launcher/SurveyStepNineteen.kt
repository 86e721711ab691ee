package app.launcher

/**
 * Told which apps the user opens and picks, for the usage the launcher ranks apps by.
 */
interface SurveyStepNineteen {
    fun recordLaunch(target: AppTarget)

    fun onAppSelected(target: AppTarget)
}
