package app.launcher

/**
 * Hands the stored survey answers on (the Koin modules bind it beside SurveyStepSixteen): the
 * wellbeing onboarding asks it for the opinion answer, the survey submitter has it send the
 * answers once a question was declined.
 */
interface ResponseUploader {
    /** Asks the user for an answer and says how the dialog ended. */
    suspend fun collectAnswer(): ConfirmResult

    /** Sends the stored answers. */
    suspend fun submit()
}
