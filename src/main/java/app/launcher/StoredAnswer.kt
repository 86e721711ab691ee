package app.launcher

import dralalio.launcher.usage.survey.SurveyQuestionType

/**
 * One row of the SurveyResponse table: the question (type, text and reference key), the answer as
 * stored ([value], JSON for a group's details) and as shown, when it was given, and its upload
 * state.
 */
class StoredAnswer(
    @JvmField val questionType: SurveyQuestionType,
    @JvmField val questionText: String,
    @JvmField val questionReference: String,
    @JvmField val value: String,
    @JvmField val responseText: String,
    @JvmField val timestamp: Long,
    @JvmField val timeZoneOffset: Int,
    @JvmField val uploadTimestamp: Long,
    @JvmField val flags: Int,
)
