package app.launcher

import dralalio.launcher.usage.survey.SurveyQuestionType
import dralalio.launcher.usage.survey.SurveyResponseType

/**
 * One answer to a usage survey question: the option picked, the user's own text for OTHER, and
 * when it was given.
 */
data class SurveyResponse(
    val questionType: SurveyQuestionType,
    val responseType: SurveyResponseType,
    val responseText: String,
    val timestamp: Long,
)
